// View binding for res/layout/activity_crash.xml, in the form that view binding generates
// (no Gradle build here to generate it).
package com.peldato.imagedatacollector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.peldato.imagedatacollector.R;

/**
 * Holds the crash screen's root and its three buttons. bind looks each one up by id once, so
 * callers never have to search for them again.
 */
public final class ActivityCrashBinding {
  /**
   * bind casts the layout root to LinearLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button restart;

  @NonNull
  public final Button sendStackTrace;

  @NonNull
  public final Button viewStackTrace;

  private ActivityCrashBinding(@NonNull LinearLayout rootView,
      @NonNull Button restart,
      @NonNull Button sendStackTrace,
      @NonNull Button viewStackTrace) {
    this.rootView = rootView;
    this.restart = restart;
    this.sendStackTrace = sendStackTrace;
    this.viewStackTrace = viewStackTrace;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
   */
  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself. This way it gets the
    // layout root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was being looked up, so it names the missing view.
    int id;
    // A null lookup breaks out of this labelled block to the throw below. Lookups run in field
    // order, so with restart present and both other buttons missing, the message names
    // sendStackTrace.
    missingId: {
      id = R.id.restart;
      Button restart = rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.sendStackTrace;
      Button sendStackTrace = rootView.findViewById(id);
      if (sendStackTrace == null) {
        break missingId;
      }

      id = R.id.viewStackTrace;
      Button viewStackTrace = rootView.findViewById(id);
      if (viewStackTrace == null) {
        break missingId;
      }

      return new ActivityCrashBinding((LinearLayout) rootView,
          restart,
          sendStackTrace,
          viewStackTrace);
    }
    // getResourceName gives the full name, such as com.peldato.imagedatacollector:id/restart, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

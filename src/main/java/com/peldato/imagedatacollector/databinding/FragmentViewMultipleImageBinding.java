// View binding for res/layout/fragment_view_multiple_image.xml, in the form that view binding generates
// (no Gradle build here to generate it).
package com.peldato.imagedatacollector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.peldato.imagedatacollector.R;

/**
 * Wraps the LinearLayout root of fragment_view_multiple_image with references to its list and its
 * cancel and ok buttons; bind is the only path to an instance and stops at the first of the three
 * that is absent.
 */
public final class FragmentViewMultipleImageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  private FragmentViewMultipleImageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler,
      @NonNull Button cancel,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.cancel = cancel;
    this.ok = ok;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewMultipleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so callers
    // that have a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewMultipleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, so bind always
    // gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_view_multiple_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewMultipleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several IDs are missing the message names the first of
      // recycler, cancel and ok.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      return new FragmentViewMultipleImageBinding((LinearLayout) rootView, recycler, cancel, ok);
    }
    // getResourceName gives the full package:type/entry name, ending in id/ok for the ok button,
    // and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

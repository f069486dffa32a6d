// View binding for res/layout/activity_view_image.xml, in the form that view binding generates
// (no Gradle build here to generate it).
package com.peldato.imagedatacollector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.MaterialToolbar;
import com.peldato.imagedatacollector.R;

/**
 * Holds the image screen's root, its image, toolbar, control row and both buttons. bind finds all
 * of them once by id.
 */
public final class ActivityViewImageBinding {
  /**
   * bind casts the layout root to FrameLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The row that contains the cancel and ok buttons, bound as its own view.
   */
  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button ok;

  private ActivityViewImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image,
      @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout llControls,
      @NonNull Button cancel,
      @NonNull Button ok) {
    this.rootView = rootView;
    this.image = image;
    this.toolbar = toolbar;
    this.llControls = llControls;
    this.cancel = cancel;
    this.ok = ok;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back for bind. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was being looked up, so it names the missing view.
    int id;
    // Lookups run in the order image, toolbar, llControls, cancel, ok, and the first null one
    // breaks to the throw. For example, with both cancel and ok missing, the message names cancel.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.llControls;
      LinearLayout llControls = rootView.findViewById(id);
      if (llControls == null) {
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

      // Reached only when all five lookups found a view.
      return new ActivityViewImageBinding((FrameLayout) rootView,
          image,
          toolbar,
          llControls,
          cancel,
          ok);
    }
    // getResourceName gives the full name of the missing id, in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

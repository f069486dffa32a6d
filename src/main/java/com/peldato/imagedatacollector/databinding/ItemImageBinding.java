// View binding for res/layout/item_image.xml, in the form that view binding generates
// (no Gradle build here to generate it).
package com.peldato.imagedatacollector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.peldato.imagedatacollector.R;

/**
 * A row for one image: a FrameLayout holding the picture, a delete button and a synced marker;
 * ImageListViewHolder inflates it once per holder and rebinds the same views on reuse.
 */
public final class ItemImageBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton delete;

  /**
   * ImageListViewHolder.bind sets this to VISIBLE or GONE from the image's sync state, so it takes
   * no space when hidden.
   */
  @NonNull
  public final ImageView synced;

  private ItemImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView image,
      @NonNull ImageButton delete,
      @NonNull ImageView synced) {
    this.rootView = rootView;
    this.image = image;
    this.delete = delete;
    this.synced = synced;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // ImageListViewHolder passes the RecyclerView as parent with attachToParent false, since the
    // RecyclerView adds item views itself; the parent still turns the row's layout_ attributes
    // into layout params.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    int id;
    // A missing view leaves the block with id naming it; reaching the return means all three views
    // exist.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageButton delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.synced;
      ImageView synced = rootView.findViewById(id);
      if (synced == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemImageBinding((FrameLayout) rootView, image, delete, synced);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for res/layout/item_store.xml, in the form that view binding generates
// (no Gradle build here to generate it).
package com.peldato.imagedatacollector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.peldato.imagedatacollector.R;

/**
 * One store row: a LinearLayout with a title, a subtitle and a sync button, each of which bind
 * requires.
 */
public final class ItemStoreBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageButton sync;

  private ItemStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView subtitle,
      @NonNull ImageButton sync) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.sync = sync;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store, parent, false);
    // With attachToParent true, parent must be non-null, or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go title, subtitle, sync; the first absent view breaks out of the block with id
    // still naming it.
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.sync;
      ImageButton sync = rootView.findViewById(id);
      if (sync == null) {
        break missingId;
      }

      // Construction happens only here, after all three views were found, so the public fields are
      // never null.
      return new ItemStoreBinding((LinearLayout) rootView, title, subtitle, sync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view by its full resource name, such as one ending in
    // id/sync.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

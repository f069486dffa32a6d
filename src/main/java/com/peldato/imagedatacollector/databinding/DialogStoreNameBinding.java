// View binding for res/layout/dialog_store_name.xml, in the form that view binding generates
// (no Gradle build here to generate it).
package com.peldato.imagedatacollector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.peldato.imagedatacollector.R;

/**
 * Holds the store-name dialog's root and its text field, found once by id.
 */
public final class DialogStoreNameBinding {
  /**
   * bind casts the layout root to FrameLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText storeName;

  private DialogStoreNameBinding(@NonNull FrameLayout rootView, @NonNull EditText storeName) {
    this.rootView = rootView;
    this.storeName = storeName;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStoreNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_store_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreNameBinding bind(@NonNull View rootView) {
    int id;
    // If the storeName lookup returns null, control breaks to the throw; otherwise the binding is
    // built.
    missingId: {
      id = R.id.storeName;
      EditText storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      return new DialogStoreNameBinding((FrameLayout) rootView, storeName);
    }
    // id still holds R.id.storeName here, so the message names that field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

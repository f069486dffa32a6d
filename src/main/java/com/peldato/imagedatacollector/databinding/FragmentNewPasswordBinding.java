// View binding for res/layout/fragment_new_password.xml, in the form that view binding generates
// (no Gradle build here to generate it).
package com.peldato.imagedatacollector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.peldato.imagedatacollector.R;

/**
 * Holds the new-password screen's root, its two password fields, the confirm button and the
 * progress row. bind finds all of them once by id.
 */
public final class FragmentNewPasswordBinding {
  /**
   * bind casts the layout root to LinearLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final Button bConfirm;

  @NonNull
  public final LinearLayout llProgress;

  private FragmentNewPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword,
      @NonNull EditText etConfirmPassword,
      @NonNull Button bConfirm,
      @NonNull LinearLayout llProgress) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etConfirmPassword = etConfirmPassword;
    this.bConfirm = bConfirm;
    this.llProgress = llProgress;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back for bind. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was being looked up, so it names the missing view.
    int id;
    // Lookups run in the order etPassword, etConfirmPassword, bConfirm, llProgress, and the first
    // null one breaks to the throw. For example, with both bConfirm and llProgress missing, the
    // message names bConfirm.
    missingId: {
      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.bConfirm;
      Button bConfirm = rootView.findViewById(id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new FragmentNewPasswordBinding((LinearLayout) rootView,
          etPassword,
          etConfirmPassword,
          bConfirm,
          llProgress);
    }
    // getResourceName gives the full name of the missing id, in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

// View binding for res/layout/fragment_login.xml, in the form that view binding generates
// (no Gradle build here to generate it).
package com.peldato.imagedatacollector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.peldato.imagedatacollector.R;

/**
 * Holds the login screen's root, its two text fields, checkbox, button, progress row and version
 * text. bind finds all of them once by id.
 */
public final class FragmentLoginBinding {
  /**
   * bind casts the layout root to LinearLayout, so a layout whose root is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final CheckBox cbLoginOnline;

  @NonNull
  public final Button bLogin;

  /**
   * The progress row is bound like the other views, so it must exist in the layout even when it is
   * hidden.
   */
  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvAppVersion;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUsername,
      @NonNull EditText etPassword,
      @NonNull CheckBox cbLoginOnline,
      @NonNull Button bLogin,
      @NonNull LinearLayout llProgress,
      @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.etUsername = etUsername;
    this.etPassword = etPassword;
    this.cbLoginOnline = cbLoginOnline;
    this.bLogin = bLogin;
    this.llProgress = llProgress;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not apply the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the layout root comes back, then adds it itself. When
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was being looked up, so it names the missing view.
    int id;
    // Lookups run in field order, and the first null one breaks to the throw. For example, with
    // both llProgress and tvAppVersion missing, the message names llProgress, and tvAppVersion is
    // never looked up.
    missingId: {
      id = R.id.etUsername;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.cbLoginOnline;
      CheckBox cbLoginOnline = rootView.findViewById(id);
      if (cbLoginOnline == null) {
        break missingId;
      }

      id = R.id.bLogin;
      Button bLogin = rootView.findViewById(id);
      if (bLogin == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new FragmentLoginBinding((LinearLayout) rootView,
          etUsername,
          etPassword,
          cbLoginOnline,
          bLogin,
          llProgress,
          tvAppVersion);
    }
    // getResourceName gives the full name of the missing id, in the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

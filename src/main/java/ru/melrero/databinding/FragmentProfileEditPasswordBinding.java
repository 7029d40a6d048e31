/*
 * Binds the fragment_profile_edit_password layout to typed references for three text inputs with
 * their containers, a text view and a progress indicator. inflate creates the tree from the layout
 * resource and hands its root to bind. bind resolves the eight required children by id and throws
 * on the first one that is absent. Instances come only from these static methods, so every field
 * of a returned binding is set and non-null.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentProfileEditPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to FrameLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView profileEditPasswordEditForgot;

  @NonNull
  public final TextInputEditText profileEditPasswordEditNewPassword;

  @NonNull
  public final TextInputLayout profileEditPasswordEditNewPasswordContainer;

  @NonNull
  public final TextInputEditText profileEditPasswordEditOldPassword;

  @NonNull
  public final TextInputLayout profileEditPasswordEditOldPasswordContainer;

  @NonNull
  public final CircularProgressIndicator profileEditPasswordEditProgress;

  @NonNull
  public final TextInputEditText profileEditPasswordEditRepeatPassword;

  @NonNull
  public final TextInputLayout profileEditPasswordEditRepeatPasswordContainer;

  /**
   * Private and reached only from bind; it takes the root followed by eight views in the order
   * bind passes them. Several arguments share a type, so a swapped argument would compile and
   * silently bind the wrong view.
   */
  private FragmentProfileEditPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView profileEditPasswordEditForgot,
      @NonNull TextInputEditText profileEditPasswordEditNewPassword,
      @NonNull TextInputLayout profileEditPasswordEditNewPasswordContainer,
      @NonNull TextInputEditText profileEditPasswordEditOldPassword,
      @NonNull TextInputLayout profileEditPasswordEditOldPasswordContainer,
      @NonNull CircularProgressIndicator profileEditPasswordEditProgress,
      @NonNull TextInputEditText profileEditPasswordEditRepeatPassword,
      @NonNull TextInputLayout profileEditPasswordEditRepeatPasswordContainer) {
    this.rootView = rootView;
    this.profileEditPasswordEditForgot = profileEditPasswordEditForgot;
    this.profileEditPasswordEditNewPassword = profileEditPasswordEditNewPassword;
    this.profileEditPasswordEditNewPasswordContainer = profileEditPasswordEditNewPasswordContainer;
    this.profileEditPasswordEditOldPassword = profileEditPasswordEditOldPassword;
    this.profileEditPasswordEditOldPasswordContainer = profileEditPasswordEditOldPasswordContainer;
    this.profileEditPasswordEditProgress = profileEditPasswordEditProgress;
    this.profileEditPasswordEditRepeatPassword = profileEditPasswordEditRepeatPassword;
    this.profileEditPasswordEditRepeatPasswordContainer = profileEditPasswordEditRepeatPasswordContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout's root rather than the parent,
    // while a non-null parent still shapes its layout params. The view is added by hand only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_edit_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, and a null result breaks out of the block with
    // that id still set. The exception then names the first absent view: if the old-password field
    // is missing, the message ends in id/profile_edit_password_edit_old_password, even when later
    // views are also missing.
    missingId: {
      id = R.id.profile_edit_password_edit_forgot;
      MaterialTextView profileEditPasswordEditForgot = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordEditForgot == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_edit_new_password;
      TextInputEditText profileEditPasswordEditNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordEditNewPassword == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_edit_new_password_container;
      TextInputLayout profileEditPasswordEditNewPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordEditNewPasswordContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_edit_old_password;
      TextInputEditText profileEditPasswordEditOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordEditOldPassword == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_edit_old_password_container;
      TextInputLayout profileEditPasswordEditOldPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordEditOldPasswordContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_edit_progress;
      CircularProgressIndicator profileEditPasswordEditProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordEditProgress == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_edit_repeat_password;
      TextInputEditText profileEditPasswordEditRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordEditRepeatPassword == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_edit_repeat_password_container;
      TextInputLayout profileEditPasswordEditRepeatPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordEditRepeatPasswordContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root to be a
      // FrameLayout, or it throws ClassCastException.
      return new FragmentProfileEditPasswordBinding((FrameLayout) rootView,
          profileEditPasswordEditForgot, profileEditPasswordEditNewPassword,
          profileEditPasswordEditNewPasswordContainer, profileEditPasswordEditOldPassword,
          profileEditPasswordEditOldPasswordContainer, profileEditPasswordEditProgress,
          profileEditPasswordEditRepeatPassword, profileEditPasswordEditRepeatPasswordContainer);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name, so
    // the error identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

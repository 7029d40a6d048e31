/*
 * Holds typed references to the views of the fragment_reset_password layout: an email input and
 * its TextInputLayout container, an image, two buttons, and a title and subtitle. inflate builds
 * the tree from the layout resource and bind looks up the seven children by ID in alphabetical
 * order. The first ID not found ends the lookups and is reported by name in a
 * NullPointerException. The binding is constructed only after every lookup succeeds, and its
 * fields are final.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextInputEditText that holds the typed text, while resetPasswordEmailContainer is the
   * TextInputLayout around it; error text and hints are set on the container, and the entered text
   * is read from this field.
   */
  @NonNull
  public final TextInputEditText resetPasswordEmail;

  @NonNull
  public final TextInputLayout resetPasswordEmailContainer;

  @NonNull
  public final ImageView resetPasswordImage;

  /**
   * Both buttons share the MaterialButton type, so mixing up perform and return compiles without
   * error; only the ID decides which view each field holds.
   */
  @NonNull
  public final MaterialButton resetPasswordPerform;

  @NonNull
  public final MaterialButton resetPasswordReturn;

  /**
   * Title and subtitle are both MaterialTextView and are likewise told apart only by their IDs.
   */
  @NonNull
  public final MaterialTextView resetPasswordSubtitle;

  @NonNull
  public final MaterialTextView resetPasswordTitle;

  /**
   * Private, so instances exist only through bind and always hold all seven views.
   */
  private FragmentResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText resetPasswordEmail,
      @NonNull TextInputLayout resetPasswordEmailContainer,
      @NonNull ImageView resetPasswordImage,
      @NonNull MaterialButton resetPasswordPerform,
      @NonNull MaterialButton resetPasswordReturn,
      @NonNull MaterialTextView resetPasswordSubtitle,
      @NonNull MaterialTextView resetPasswordTitle) {
    this.rootView = rootView;
    this.resetPasswordEmail = resetPasswordEmail;
    this.resetPasswordEmailContainer = resetPasswordEmailContainer;
    this.resetPasswordImage = resetPasswordImage;
    this.resetPasswordPerform = resetPasswordPerform;
    this.resetPasswordReturn = resetPasswordReturn;
    this.resetPasswordSubtitle = resetPasswordSubtitle;
    this.resetPasswordTitle = resetPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached, and with no parent its layout_ attributes are not applied at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the layout's own root comes back; attaching is done separately, and
    // it throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order, so when several views are absent the error names the
      // first one in this order, for example reset_password_email before reset_password_title.
      id = R.id.reset_password_email;
      TextInputEditText resetPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEmail == null) {
        break missingId;
      }

      id = R.id.reset_password_email_container;
      TextInputLayout resetPasswordEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordEmailContainer == null) {
        break missingId;
      }

      id = R.id.reset_password_image;
      ImageView resetPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordImage == null) {
        break missingId;
      }

      id = R.id.reset_password_perform;
      MaterialButton resetPasswordPerform = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordPerform == null) {
        break missingId;
      }

      id = R.id.reset_password_return;
      MaterialButton resetPasswordReturn = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordReturn == null) {
        break missingId;
      }

      id = R.id.reset_password_subtitle;
      MaterialTextView resetPasswordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordSubtitle == null) {
        break missingId;
      }

      id = R.id.reset_password_title;
      MaterialTextView resetPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new FragmentResetPasswordBinding((LinearLayout) rootView, resetPasswordEmail,
          resetPasswordEmailContainer, resetPasswordImage, resetPasswordPerform, resetPasswordReturn,
          resetPasswordSubtitle, resetPasswordTitle);
    }
    // id still holds the ID that failed, because each break leaves the block right after the
    // failed assignment; getResourceName turns it into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lacks a
    // required view fails while binding rather than when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

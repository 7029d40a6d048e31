/*
 * Binds a ConstraintLayout layout with four required children: two MaterialTextViews, an ImageView
 * and a MaterialButton. inflate builds the view and hands it to bind, which looks up each child by
 * id in a fixed order through ViewBindings.findChildViewById and returns a binding holding all of
 * them. If any lookup fails, bind stops at that child and throws NullPointerException naming it,
 * so a caller never receives a binding with a null field.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutEmailVerificationRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emailVerificationDescription;

  @NonNull
  public final ImageView emailVerificationIcon;

  @NonNull
  public final MaterialTextView emailVerificationTitle;

  @NonNull
  public final MaterialButton verifyEmail;

  private LayoutEmailVerificationRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emailVerificationDescription,
      @NonNull ImageView emailVerificationIcon, @NonNull MaterialTextView emailVerificationTitle,
      @NonNull MaterialButton verifyEmail) {
    this.rootView = rootView;
    this.emailVerificationDescription = emailVerificationDescription;
    this.emailVerificationIcon = emailVerificationIcon;
    this.emailVerificationTitle = emailVerificationTitle;
    this.verifyEmail = verifyEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailVerificationRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmailVerificationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root its layout params without attaching it; attaching happens
    // below only when asked for.
    View root = inflater.inflate(R.layout.layout_email_verification_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmailVerificationRequiredBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.email_verification_description;
      // The lookup order decides the message when several children are missing: with both the
      // description and verify_email absent, the break happens here and only the description's
      // name is reported.
      MaterialTextView emailVerificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationDescription == null) {
        break missingId;
      }

      id = R.id.email_verification_icon;
      ImageView emailVerificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationIcon == null) {
        break missingId;
      }

      id = R.id.email_verification_title;
      MaterialTextView emailVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationTitle == null) {
        break missingId;
      }

      id = R.id.verify_email;
      MaterialButton verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutEmailVerificationRequiredBinding((ConstraintLayout) rootView,
          emailVerificationDescription, emailVerificationIcon, emailVerificationTitle,
          verifyEmail);
    }
    // Reached only through break. The resource name, for example "ru.melrero:id/verify_email",
    // replaces the bare integer id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

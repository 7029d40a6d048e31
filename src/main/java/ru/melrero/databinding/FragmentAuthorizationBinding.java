/*
 * Collects the sixteen child views of the authorization layout, whose root is a LinearLayout, into
 * typed, final fields, so screen code can reach its input fields, buttons, list and progress views
 * directly. The inflate overloads build the tree and hand it to bind, and bind can also take a
 * root inflated elsewhere. bind checks every view before constructing, so a partly bound instance
 * never exists and any field can be used without a null check.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentAuthorizationBinding implements ViewBinding {
  /**
   * Root of the layout, private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authorizationBackground;

  @NonNull
  public final MaterialTextView authorizationClose;

  @NonNull
  public final MaterialTextView authorizationDividerText;

  /**
   * Each text input is paired with a TextInputLayout container field, and the two are looked up
   * separately by their own IDs.
   */
  @NonNull
  public final TextInputEditText authorizationEmail;

  @NonNull
  public final TextInputLayout authorizationEmailContainer;

  @NonNull
  public final ImageView authorizationImage;

  @NonNull
  public final TextInputEditText authorizationPassword;

  @NonNull
  public final TextInputLayout authorizationPasswordContainer;

  @NonNull
  public final MaterialButton authorizationPerform;

  @NonNull
  public final MaterialTextView authorizationResetPassword;

  @NonNull
  public final RecyclerView authorizationSocialNetworkContainer;

  @NonNull
  public final MaterialTextView authorizationSubtitle;

  @NonNull
  public final MaterialTextView authorizationTitle;

  @NonNull
  public final LinearLayout authorizationTopDivider;

  /**
   * An overlay container distinct from the progress bar below; the two are resolved by different
   * IDs, full_screen_progress and progress.
   */
  @NonNull
  public final FrameLayout fullScreenProgress;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, taking all sixteen views plus the root in the same order bind finds them; bind is the
   * only caller and passes only non-null views.
   */
  private FragmentAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authorizationBackground, @NonNull MaterialTextView authorizationClose,
      @NonNull MaterialTextView authorizationDividerText,
      @NonNull TextInputEditText authorizationEmail,
      @NonNull TextInputLayout authorizationEmailContainer, @NonNull ImageView authorizationImage,
      @NonNull TextInputEditText authorizationPassword,
      @NonNull TextInputLayout authorizationPasswordContainer,
      @NonNull MaterialButton authorizationPerform,
      @NonNull MaterialTextView authorizationResetPassword,
      @NonNull RecyclerView authorizationSocialNetworkContainer,
      @NonNull MaterialTextView authorizationSubtitle, @NonNull MaterialTextView authorizationTitle,
      @NonNull LinearLayout authorizationTopDivider, @NonNull FrameLayout fullScreenProgress,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.authorizationBackground = authorizationBackground;
    this.authorizationClose = authorizationClose;
    this.authorizationDividerText = authorizationDividerText;
    this.authorizationEmail = authorizationEmail;
    this.authorizationEmailContainer = authorizationEmailContainer;
    this.authorizationImage = authorizationImage;
    this.authorizationPassword = authorizationPassword;
    this.authorizationPasswordContainer = authorizationPasswordContainer;
    this.authorizationPerform = authorizationPerform;
    this.authorizationResetPassword = authorizationResetPassword;
    this.authorizationSocialNetworkContainer = authorizationSocialNetworkContainer;
    this.authorizationSubtitle = authorizationSubtitle;
    this.authorizationTitle = authorizationTitle;
    this.authorizationTopDivider = authorizationTopDivider;
    this.fullScreenProgress = fullScreenProgress;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; passing parent lets it build layout params for that
    // container. The root is added by hand afterwards, so attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be named in the error.
    int id;
    // A break from any lookup jumps past the return to the throw below; since each break follows
    // its own assignment to id, id is always set there.
    missingId: {
      // Lookups run in the order of the fields; the first null stops the rest, so later views are
      // not checked once one is absent.
      id = R.id.authorization_background;
      ImageView authorizationBackground = ViewBindings.findChildViewById(rootView, id);
      if (authorizationBackground == null) {
        break missingId;
      }

      id = R.id.authorization_close;
      MaterialTextView authorizationClose = ViewBindings.findChildViewById(rootView, id);
      if (authorizationClose == null) {
        break missingId;
      }

      id = R.id.authorization_divider_text;
      MaterialTextView authorizationDividerText = ViewBindings.findChildViewById(rootView, id);
      if (authorizationDividerText == null) {
        break missingId;
      }

      id = R.id.authorization_email;
      TextInputEditText authorizationEmail = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEmail == null) {
        break missingId;
      }

      id = R.id.authorization_email_container;
      TextInputLayout authorizationEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizationEmailContainer == null) {
        break missingId;
      }

      id = R.id.authorization_image;
      ImageView authorizationImage = ViewBindings.findChildViewById(rootView, id);
      if (authorizationImage == null) {
        break missingId;
      }

      id = R.id.authorization_password;
      TextInputEditText authorizationPassword = ViewBindings.findChildViewById(rootView, id);
      if (authorizationPassword == null) {
        break missingId;
      }

      id = R.id.authorization_password_container;
      TextInputLayout authorizationPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizationPasswordContainer == null) {
        break missingId;
      }

      id = R.id.authorization_perform;
      MaterialButton authorizationPerform = ViewBindings.findChildViewById(rootView, id);
      if (authorizationPerform == null) {
        break missingId;
      }

      id = R.id.authorization_reset_password;
      MaterialTextView authorizationResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (authorizationResetPassword == null) {
        break missingId;
      }

      // The social network list is bound as a RecyclerView only; no adapter or contents are set
      // here.
      id = R.id.authorization_social_network_container;
      RecyclerView authorizationSocialNetworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (authorizationSocialNetworkContainer == null) {
        break missingId;
      }

      id = R.id.authorization_subtitle;
      MaterialTextView authorizationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationSubtitle == null) {
        break missingId;
      }

      id = R.id.authorization_title;
      MaterialTextView authorizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTitle == null) {
        break missingId;
      }

      id = R.id.authorization_top_divider;
      LinearLayout authorizationTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (authorizationTopDivider == null) {
        break missingId;
      }

      // Resolved before progress, so if both are missing the error names full_screen_progress.
      id = R.id.full_screen_progress;
      FrameLayout fullScreenProgress = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all sixteen lookups succeed; a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new FragmentAuthorizationBinding((LinearLayout) rootView, authorizationBackground,
          authorizationClose, authorizationDividerText, authorizationEmail,
          authorizationEmailContainer, authorizationImage, authorizationPassword,
          authorizationPasswordContainer, authorizationPerform, authorizationResetPassword,
          authorizationSocialNetworkContainer, authorizationSubtitle, authorizationTitle,
          authorizationTopDivider, fullScreenProgress, progress);
    }
    // Example: with every view present except authorization_perform, id holds
    // R.id.authorization_perform at the break, the seven later lookups are skipped, and the
    // message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the check-email screen's layout to typed view references. Either inflate builds the view
 * tree from the layout resource and hands its root to bind, which looks up each required child by
 * id in a fixed order and stores it in a final field. If any lookup finds nothing, bind throws
 * instead of returning a partly filled object, so every public field of a returned binding is
 * non-null. The container field is not looked up: it is the root itself cast to ConstraintLayout,
 * so it and getRoot are the same view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCheckEmailBinding implements ViewBinding {
  /**
   * Handed out by getRoot; bind casts the root it is given to ConstraintLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView checkEmailClose;

  @NonNull
  public final ImageView checkEmailImage;

  @NonNull
  public final MaterialTextView checkEmailNoEmailReceived;

  @NonNull
  public final MaterialButton checkEmailOpenMail;

  @NonNull
  public final MaterialTextView checkEmailSubtitle;

  @NonNull
  public final MaterialTextView checkEmailTitle;

  /**
   * Same object as rootView, because bind fills it with the cast root rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout checkNewEmailContainer;

  @NonNull
  public final ProgressBar progress;

  private FragmentCheckEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView checkEmailClose, @NonNull ImageView checkEmailImage,
      @NonNull MaterialTextView checkEmailNoEmailReceived,
      @NonNull MaterialButton checkEmailOpenMail, @NonNull MaterialTextView checkEmailSubtitle,
      @NonNull MaterialTextView checkEmailTitle,
      @NonNull ConstraintLayout checkNewEmailContainer, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.checkEmailClose = checkEmailClose;
    this.checkEmailImage = checkEmailImage;
    this.checkEmailNoEmailReceived = checkEmailNoEmailReceived;
    this.checkEmailOpenMail = checkEmailOpenMail;
    this.checkEmailSubtitle = checkEmailSubtitle;
    this.checkEmailTitle = checkEmailTitle;
    this.checkNewEmailContainer = checkNewEmailContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's own layout attributes have no container to be applied against,
   * and nothing is attached, so the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that fit it; attaching happens
    // in the next step through addView on parent, so attachToParent true with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_check_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // tried, and only a run where all lookups succeed reaches the return inside it; since lookups
    // run in the order shown, when several views are missing only the first is named.
    missingId: {
      id = R.id.check_email_close;
      // The view's class comes from the declared variable type, so a view with this id but another
      // class fails the assignment with a ClassCastException instead of breaking out.
      MaterialTextView checkEmailClose = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailClose == null) {
        break missingId;
      }

      id = R.id.check_email_image;
      ImageView checkEmailImage = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailImage == null) {
        break missingId;
      }

      id = R.id.check_email_no_email_received;
      MaterialTextView checkEmailNoEmailReceived = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailNoEmailReceived == null) {
        break missingId;
      }

      id = R.id.check_email_open_mail;
      MaterialButton checkEmailOpenMail = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailOpenMail == null) {
        break missingId;
      }

      id = R.id.check_email_subtitle;
      MaterialTextView checkEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailSubtitle == null) {
        break missingId;
      }

      id = R.id.check_email_title;
      MaterialTextView checkEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkEmailTitle == null) {
        break missingId;
      }

      // No lookup here: the root serves as the container, so this step cannot break out and id
      // keeps its previous value.
      ConstraintLayout checkNewEmailContainer = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentCheckEmailBinding((ConstraintLayout) rootView, checkEmailClose,
          checkEmailImage, checkEmailNoEmailReceived, checkEmailOpenMail, checkEmailSubtitle,
          checkEmailTitle, checkNewEmailContainer, progress);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full name in
    // package:type/entry form, ending in id/progress when the progress bar is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

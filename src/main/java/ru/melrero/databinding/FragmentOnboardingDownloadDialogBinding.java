/*
 * Gives typed access to the onboarding download dialog, a card with a close button, title, hint,
 * text input with its container, and a next button. Both inflate overloads pass the inflated root
 * to bind. bind takes the card from the root itself and looks up the other widgets by ID in a
 * fixed order. If a lookup comes back null, no instance is built; a NullPointerException names the
 * missing ID instead. Every field is final and set once in the private constructor.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrero.R;

public final class FragmentOnboardingDownloadDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton onboardingDownloadClose;

  /**
   * This is the same object as rootView, so getRoot() and this field always return the same
   * CardView.
   */
  @NonNull
  public final CardView onboardingDownloadDialogCard;

  @NonNull
  public final ConstraintLayout onboardingDownloadDialogContainer;

  @NonNull
  public final TextView onboardingDownloadHint;

  @NonNull
  public final TextInputEditText onboardingDownloadInput;

  @NonNull
  public final TextInputLayout onboardingDownloadInputContainer;

  @NonNull
  public final Button onboardingDownloadNext;

  @NonNull
  public final TextView onboardingDownloadTitle;

  /**
   * The constructor is private; bind calls it only after every lookup has succeeded, so no field
   * is ever null.
   */
  private FragmentOnboardingDownloadDialogBinding(@NonNull CardView rootView,
      @NonNull ImageButton onboardingDownloadClose,
      @NonNull CardView onboardingDownloadDialogCard,
      @NonNull ConstraintLayout onboardingDownloadDialogContainer,
      @NonNull TextView onboardingDownloadHint, @NonNull TextInputEditText onboardingDownloadInput,
      @NonNull TextInputLayout onboardingDownloadInputContainer,
      @NonNull Button onboardingDownloadNext, @NonNull TextView onboardingDownloadTitle) {
    this.rootView = rootView;
    this.onboardingDownloadClose = onboardingDownloadClose;
    this.onboardingDownloadDialogCard = onboardingDownloadDialogCard;
    this.onboardingDownloadDialogContainer = onboardingDownloadDialogContainer;
    this.onboardingDownloadHint = onboardingDownloadHint;
    this.onboardingDownloadInput = onboardingDownloadInput;
    this.onboardingDownloadInputContainer = onboardingDownloadInputContainer;
    this.onboardingDownloadNext = onboardingDownloadNext;
    this.onboardingDownloadTitle = onboardingDownloadTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingDownloadDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root has no layout params from a container
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingDownloadDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added afterwards only if attachToParent is true, which
    // then needs a non-null parent or addView throws. The parent still supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_onboarding_download_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingDownloadDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before the lookup, so a break leaves id holding the first ID that was
    // not found.
    missingId: {
      id = R.id.onboarding_download_close;
      ImageButton onboardingDownloadClose = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadClose == null) {
        break missingId;
      }

      // The card is not looked up because it is the root itself, cast directly. It cannot be
      // missing and needs no id, and a root that is not a CardView fails here with a
      // ClassCastException.
      CardView onboardingDownloadDialogCard = (CardView) rootView;

      id = R.id.onboarding_download_dialog_container;
      ConstraintLayout onboardingDownloadDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadDialogContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_download_hint;
      TextView onboardingDownloadHint = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadHint == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are two separate lookups, and each must be present
      // under its own ID for bind to succeed.
      id = R.id.onboarding_download_input;
      TextInputEditText onboardingDownloadInput = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadInput == null) {
        break missingId;
      }

      id = R.id.onboarding_download_input_container;
      TextInputLayout onboardingDownloadInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadInputContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_download_next;
      Button onboardingDownloadNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadNext == null) {
        break missingId;
      }

      id = R.id.onboarding_download_title;
      TextView onboardingDownloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. Both arguments are the same object, once as the root
      // and once as the card.
      return new FragmentOnboardingDownloadDialogBinding((CardView) rootView,
          onboardingDownloadClose, onboardingDownloadDialogCard,
          onboardingDownloadDialogContainer, onboardingDownloadHint, onboardingDownloadInput,
          onboardingDownloadInputContainer, onboardingDownloadNext, onboardingDownloadTitle);
    }
    // This line runs only after a break. For example, if onboarding_download_next is absent, the
    // message ends in id/onboarding_download_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

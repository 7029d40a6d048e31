/*
 * Wraps the view tree of the fragment_vacancy_request_failed layout in one object holding typed
 * references to its root and to five child views: two images, a button, a subtitle and a title.
 * The constructor is private and called only from bind, so every instance comes from bind, either
 * on an existing view or through inflate. inflate first builds the tree from the layout resource
 * and then hands its root to bind. bind looks up each child in a fixed order and throws at the
 * first one it cannot find, so a returned binding has every field non-null.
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

/**
 * Declared in fragment_vacancy_request_failed.xml
 */
public final class FragmentVacancyRequestFailedBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to ConstraintLayout so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vacancyRequestFailedIcon;

  @NonNull
  public final ImageView vacancyRequestFailedIllustration;

  @NonNull
  public final MaterialButton vacancyRequestFailedReturn;

  @NonNull
  public final MaterialTextView vacancyRequestFailedSubtitle;

  @NonNull
  public final MaterialTextView vacancyRequestFailedTitle;

  /**
   * Private, so only bind can call it, and bind has already null-checked every argument it passes.
   */
  private FragmentVacancyRequestFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vacancyRequestFailedIcon,
      @NonNull ImageView vacancyRequestFailedIllustration,
      @NonNull MaterialButton vacancyRequestFailedReturn,
      @NonNull MaterialTextView vacancyRequestFailedSubtitle,
      @NonNull MaterialTextView vacancyRequestFailedTitle) {
    this.rootView = rootView;
    this.vacancyRequestFailedIcon = vacancyRequestFailedIcon;
    this.vacancyRequestFailedIllustration = vacancyRequestFailedIllustration;
    this.vacancyRequestFailedReturn = vacancyRequestFailedReturn;
    this.vacancyRequestFailedSubtitle = vacancyRequestFailedSubtitle;
    this.vacancyRequestFailedTitle = vacancyRequestFailedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyRequestFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the root gets no layout parameters
    // from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyRequestFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the root's layout parameters come from
    // parent while attaching is left to the explicit addView below. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vacancy_request_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyRequestFailedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error. For
    // example, if the icon is found but the illustration is not, id still holds
    // R.id.vacancy_request_failed_illustration, and the message names that view.
    missingId: {
      id = R.id.vacancy_request_failed_icon;
      ImageView vacancyRequestFailedIcon = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFailedIcon == null) {
        break missingId;
      }

      id = R.id.vacancy_request_failed_illustration;
      ImageView vacancyRequestFailedIllustration = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFailedIllustration == null) {
        break missingId;
      }

      id = R.id.vacancy_request_failed_return;
      MaterialButton vacancyRequestFailedReturn = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFailedReturn == null) {
        break missingId;
      }

      id = R.id.vacancy_request_failed_subtitle;
      MaterialTextView vacancyRequestFailedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFailedSubtitle == null) {
        break missingId;
      }

      id = R.id.vacancy_request_failed_title;
      MaterialTextView vacancyRequestFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFailedTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new FragmentVacancyRequestFailedBinding((ConstraintLayout) rootView,
          vacancyRequestFailedIcon, vacancyRequestFailedIllustration, vacancyRequestFailedReturn,
          vacancyRequestFailedSubtitle, vacancyRequestFailedTitle);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

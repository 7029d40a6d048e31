/*
 * Gives typed access to the views of the fragment_vacancy_request_accepted layout, rooted at a
 * ConstraintLayout. Both inflate overloads end in bind. bind resolves the seven required children
 * one by one, stops at the first missing ID and reports it by resource name, and otherwise passes
 * all references to the private constructor. The resulting fields are final and set once per
 * instance.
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

public final class FragmentVacancyRequestAcceptedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton vacancyRequestAcceptedDone;

  @NonNull
  public final ImageView vacancyRequestAcceptedIcon;

  @NonNull
  public final ImageView vacancyRequestAcceptedIllustration;

  @NonNull
  public final MaterialButton vacancyRequestAcceptedSearch;

  /**
   * Declared as MaterialTextView, while done and search are MaterialButton; the layout must use a
   * MaterialTextView or subclass for this ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView vacancyRequestAcceptedShare;

  @NonNull
  public final MaterialTextView vacancyRequestAcceptedSubtitle;

  @NonNull
  public final MaterialTextView vacancyRequestAcceptedTitle;

  /**
   * Reachable only from bind, which has already confirmed each view is present; no checks are
   * repeated here.
   */
  private FragmentVacancyRequestAcceptedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton vacancyRequestAcceptedDone,
      @NonNull ImageView vacancyRequestAcceptedIcon,
      @NonNull ImageView vacancyRequestAcceptedIllustration,
      @NonNull MaterialButton vacancyRequestAcceptedSearch,
      @NonNull MaterialTextView vacancyRequestAcceptedShare,
      @NonNull MaterialTextView vacancyRequestAcceptedSubtitle,
      @NonNull MaterialTextView vacancyRequestAcceptedTitle) {
    this.rootView = rootView;
    this.vacancyRequestAcceptedDone = vacancyRequestAcceptedDone;
    this.vacancyRequestAcceptedIcon = vacancyRequestAcceptedIcon;
    this.vacancyRequestAcceptedIllustration = vacancyRequestAcceptedIllustration;
    this.vacancyRequestAcceptedSearch = vacancyRequestAcceptedSearch;
    this.vacancyRequestAcceptedShare = vacancyRequestAcceptedShare;
    this.vacancyRequestAcceptedSubtitle = vacancyRequestAcceptedSubtitle;
    this.vacancyRequestAcceptedTitle = vacancyRequestAcceptedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyRequestAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root; it may be null only when attachToParent is false,
   * since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentVacancyRequestAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root and not the parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.fragment_vacancy_request_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyRequestAcceptedBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, so when several are missing only the earliest is
      // reported: with both share and title absent, the exception names
      // vacancy_request_accepted_share.
      id = R.id.vacancy_request_accepted_done;
      MaterialButton vacancyRequestAcceptedDone = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestAcceptedDone == null) {
        break missingId;
      }

      id = R.id.vacancy_request_accepted_icon;
      ImageView vacancyRequestAcceptedIcon = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestAcceptedIcon == null) {
        break missingId;
      }

      id = R.id.vacancy_request_accepted_illustration;
      ImageView vacancyRequestAcceptedIllustration = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestAcceptedIllustration == null) {
        break missingId;
      }

      id = R.id.vacancy_request_accepted_search;
      MaterialButton vacancyRequestAcceptedSearch = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestAcceptedSearch == null) {
        break missingId;
      }

      id = R.id.vacancy_request_accepted_share;
      MaterialTextView vacancyRequestAcceptedShare = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestAcceptedShare == null) {
        break missingId;
      }

      id = R.id.vacancy_request_accepted_subtitle;
      MaterialTextView vacancyRequestAcceptedSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestAcceptedSubtitle == null) {
        break missingId;
      }

      id = R.id.vacancy_request_accepted_title;
      MaterialTextView vacancyRequestAcceptedTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestAcceptedTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentVacancyRequestAcceptedBinding((ConstraintLayout) rootView,
          vacancyRequestAcceptedDone, vacancyRequestAcceptedIcon, vacancyRequestAcceptedIllustration,
          vacancyRequestAcceptedSearch, vacancyRequestAcceptedShare, vacancyRequestAcceptedSubtitle,
          vacancyRequestAcceptedTitle);
    }
    // For example, "Missing required view with ID: ru.melrero:id/vacancy_request_accepted_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Links a layout whose root is a ConstraintLayout to typed references for seven child views: two
 * buttons, an icon, an illustration, a progress bar, and a title and subtitle. The same path runs
 * through this class as through the other bindings. The one-argument inflate calls the
 * three-argument inflate, which builds the tree and calls bind. bind then finds every view by id
 * or throws naming the first missing one. Fields are final and are set only by the private
 * constructor, so a binding cannot exist with a missing view.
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

public final class FragmentEsiaExceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton vacancyEsiaExceptionBack;

  @NonNull
  public final MaterialButton vacancyEsiaExceptionDone;

  @NonNull
  public final ImageView vacancyEsiaExceptionIcon;

  @NonNull
  public final ImageView vacancyEsiaExceptionIllustration;

  @NonNull
  public final ProgressBar vacancyEsiaExceptionProgress;

  @NonNull
  public final MaterialTextView vacancyEsiaExceptionSubtitle;

  @NonNull
  public final MaterialTextView vacancyEsiaExceptionTitle;

  /**
   * bind reaches this constructor only when all seven lookups have returned non-null views.
   */
  private FragmentEsiaExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton vacancyEsiaExceptionBack,
      @NonNull MaterialButton vacancyEsiaExceptionDone,
      @NonNull ImageView vacancyEsiaExceptionIcon,
      @NonNull ImageView vacancyEsiaExceptionIllustration,
      @NonNull ProgressBar vacancyEsiaExceptionProgress,
      @NonNull MaterialTextView vacancyEsiaExceptionSubtitle,
      @NonNull MaterialTextView vacancyEsiaExceptionTitle) {
    this.rootView = rootView;
    this.vacancyEsiaExceptionBack = vacancyEsiaExceptionBack;
    this.vacancyEsiaExceptionDone = vacancyEsiaExceptionDone;
    this.vacancyEsiaExceptionIcon = vacancyEsiaExceptionIcon;
    this.vacancyEsiaExceptionIllustration = vacancyEsiaExceptionIllustration;
    this.vacancyEsiaExceptionProgress = vacancyEsiaExceptionProgress;
    this.vacancyEsiaExceptionSubtitle = vacancyEsiaExceptionSubtitle;
    this.vacancyEsiaExceptionTitle = vacancyEsiaExceptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, typed as ConstraintLayout. This is the tree to hand on when
    // inflate did not attach it.
    return rootView;
  }

  @NonNull
  public static FragmentEsiaExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent and is not attached, so no container layout params apply
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEsiaExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below, while a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_esia_exception, parent, false);
    // If attachToParent is true, parent must be non-null, or this addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEsiaExceptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.vacancy_esia_exception_back;
      MaterialButton vacancyEsiaExceptionBack = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaExceptionBack == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_exception_done;
      MaterialButton vacancyEsiaExceptionDone = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaExceptionDone == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_exception_icon;
      ImageView vacancyEsiaExceptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaExceptionIcon == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_exception_illustration;
      ImageView vacancyEsiaExceptionIllustration = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaExceptionIllustration == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_exception_progress;
      ProgressBar vacancyEsiaExceptionProgress = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaExceptionProgress == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_exception_subtitle;
      MaterialTextView vacancyEsiaExceptionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaExceptionSubtitle == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_exception_title;
      MaterialTextView vacancyEsiaExceptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaExceptionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though
      // every child was found.
      return new FragmentEsiaExceptionBinding((ConstraintLayout) rootView, vacancyEsiaExceptionBack,
          vacancyEsiaExceptionDone, vacancyEsiaExceptionIcon, vacancyEsiaExceptionIllustration,
          vacancyEsiaExceptionProgress, vacancyEsiaExceptionSubtitle, vacancyEsiaExceptionTitle);
    }
    // id still holds the failed lookup's value. getResourceName turns it into the
    // "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_vacancy_esia layout, whose root is a NestedScrollView, to typed
 * final fields. The inflate overloads build the tree and pass its root to bind. bind checks the
 * seven child IDs in a fixed order and either builds the binding through the private constructor
 * or throws naming the first ID it could not find.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentVacancyEsiaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so bind accepts any view class under top_content and never fails on this
   * field's type.
   */
  @NonNull
  public final View topContent;

  @NonNull
  public final MaterialButton vacancyEsiaDone;

  @NonNull
  public final ImageView vacancyEsiaIcon;

  @NonNull
  public final ImageView vacancyEsiaIllustration;

  @NonNull
  public final MaterialButton vacancyEsiaShare;

  @NonNull
  public final MaterialTextView vacancyEsiaSubtitle;

  @NonNull
  public final MaterialTextView vacancyEsiaTitle;

  private FragmentVacancyEsiaBinding(@NonNull NestedScrollView rootView, @NonNull View topContent,
      @NonNull MaterialButton vacancyEsiaDone, @NonNull ImageView vacancyEsiaIcon,
      @NonNull ImageView vacancyEsiaIllustration, @NonNull MaterialButton vacancyEsiaShare,
      @NonNull MaterialTextView vacancyEsiaSubtitle, @NonNull MaterialTextView vacancyEsiaTitle) {
    this.rootView = rootView;
    this.topContent = topContent;
    this.vacancyEsiaDone = vacancyEsiaDone;
    this.vacancyEsiaIcon = vacancyEsiaIcon;
    this.vacancyEsiaIllustration = vacancyEsiaIllustration;
    this.vacancyEsiaShare = vacancyEsiaShare;
    this.vacancyEsiaSubtitle = vacancyEsiaSubtitle;
    this.vacancyEsiaTitle = vacancyEsiaTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyEsiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyEsiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root rather than the parent; attaching, when
    // asked for, is done by addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_vacancy_esia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyEsiaBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A failed check breaks to the code after this block; id still holds the ID just searched for,
    // which is the one the exception names.
    missingId: {
      id = R.id.top_content;
      View topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_done;
      MaterialButton vacancyEsiaDone = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaDone == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_icon;
      ImageView vacancyEsiaIcon = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaIcon == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_illustration;
      ImageView vacancyEsiaIllustration = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaIllustration == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_share;
      MaterialButton vacancyEsiaShare = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaShare == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_subtitle;
      MaterialTextView vacancyEsiaSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaSubtitle == null) {
        break missingId;
      }

      id = R.id.vacancy_esia_title;
      MaterialTextView vacancyEsiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEsiaTitle == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after all seven children are found; any other root
      // type then throws ClassCastException.
      return new FragmentVacancyEsiaBinding((NestedScrollView) rootView, topContent, vacancyEsiaDone,
          vacancyEsiaIcon, vacancyEsiaIllustration, vacancyEsiaShare, vacancyEsiaSubtitle,
          vacancyEsiaTitle);
    }
    // getResourceName turns the numeric ID into package:type/entry form, for example
    // ru.melrero:id/vacancy_esia_share when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

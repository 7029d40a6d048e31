/*
 * Binds the vacancy request check field layout: a LinearLayout root holding a check box, a
 * wrapping row and four text views for title, subtitle, text and error. inflate loads the layout
 * and passes it to bind. bind looks each required child up by id in a fixed order and stops at the
 * first one that is absent. The root is exposed twice, through getRoot and as
 * vacancyRequestFieldsCheckContainer.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutVacancyRequestCheckFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout checkBoxAndText;

  @NonNull
  public final CheckBox vacancyRequestFieldsCheck;

  /**
   * Same object as the root view; bind assigns it by casting rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout vacancyRequestFieldsCheckContainer;

  @NonNull
  public final MaterialTextView vacancyRequestFieldsCheckError;

  @NonNull
  public final MaterialTextView vacancyRequestFieldsCheckSubtitle;

  @NonNull
  public final MaterialTextView vacancyRequestFieldsCheckText;

  @NonNull
  public final MaterialTextView vacancyRequestFieldsCheckTitle;

  private LayoutVacancyRequestCheckFieldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout checkBoxAndText, @NonNull CheckBox vacancyRequestFieldsCheck,
      @NonNull LinearLayout vacancyRequestFieldsCheckContainer,
      @NonNull MaterialTextView vacancyRequestFieldsCheckError,
      @NonNull MaterialTextView vacancyRequestFieldsCheckSubtitle,
      @NonNull MaterialTextView vacancyRequestFieldsCheckText,
      @NonNull MaterialTextView vacancyRequestFieldsCheckTitle) {
    this.rootView = rootView;
    this.checkBoxAndText = checkBoxAndText;
    this.vacancyRequestFieldsCheck = vacancyRequestFieldsCheck;
    this.vacancyRequestFieldsCheckContainer = vacancyRequestFieldsCheckContainer;
    this.vacancyRequestFieldsCheckError = vacancyRequestFieldsCheckError;
    this.vacancyRequestFieldsCheckSubtitle = vacancyRequestFieldsCheckSubtitle;
    this.vacancyRequestFieldsCheckText = vacancyRequestFieldsCheckText;
    this.vacancyRequestFieldsCheckTitle = vacancyRequestFieldsCheckTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyRequestCheckFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancyRequestCheckFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vacancy_request_check_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyRequestCheckFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves this block id holds the id that
    // failed, and later ids are never tried.
    missingId: {
      id = R.id.check_box_and_text;
      LinearLayout checkBoxAndText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAndText == null) {
        break missingId;
      }

      // Example: if check_box_and_text is found but vacancy_request_fields_check is not, the break
      // below leaves id equal to R.id.vacancy_request_fields_check, and the exception names that
      // id.
      id = R.id.vacancy_request_fields_check;
      CheckBox vacancyRequestFieldsCheck = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsCheck == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root; the cast throws ClassCastException
      // if bind receives a view that is not a LinearLayout.
      LinearLayout vacancyRequestFieldsCheckContainer = (LinearLayout) rootView;

      id = R.id.vacancy_request_fields_check_error;
      MaterialTextView vacancyRequestFieldsCheckError = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsCheckError == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_check_subtitle;
      MaterialTextView vacancyRequestFieldsCheckSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsCheckSubtitle == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_check_text;
      MaterialTextView vacancyRequestFieldsCheckText = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsCheckText == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_check_title;
      MaterialTextView vacancyRequestFieldsCheckTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsCheckTitle == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null, so every field of the holder is set.
      return new LayoutVacancyRequestCheckFieldBinding((LinearLayout) rootView, checkBoxAndText,
          vacancyRequestFieldsCheck, vacancyRequestFieldsCheckContainer,
          vacancyRequestFieldsCheckError, vacancyRequestFieldsCheckSubtitle,
          vacancyRequestFieldsCheckText, vacancyRequestFieldsCheckTitle);
    }
    // getResourceName converts the numeric id to its resource name, giving a message of "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

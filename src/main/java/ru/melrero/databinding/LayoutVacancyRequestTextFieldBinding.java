/*
 * Wraps one inflated text-field layout: a LinearLayout root that holds an edit text, its input
 * container, and title and subtitle text views. The inflate overloads create the tree and hand its
 * root to bind. bind resolves the four children by ID and either returns a holder with all of them
 * filled in or throws naming the first missing ID.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Same shape as the select-field holder but without an error text view, so code written against
 * both cannot expect one here.
 */
public final class LayoutVacancyRequestTextFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText vacancyRequestFieldsText;

  @NonNull
  public final TextInputLayout vacancyRequestFieldsTextInputContainer;

  @NonNull
  public final MaterialTextView vacancyRequestFieldsTextSubtitle;

  @NonNull
  public final MaterialTextView vacancyRequestFieldsTextTitle;

  /**
   * Private; bind is the only caller, so every argument has already been found non-null.
   */
  private LayoutVacancyRequestTextFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText vacancyRequestFieldsText,
      @NonNull TextInputLayout vacancyRequestFieldsTextInputContainer,
      @NonNull MaterialTextView vacancyRequestFieldsTextSubtitle,
      @NonNull MaterialTextView vacancyRequestFieldsTextTitle) {
    this.rootView = rootView;
    this.vacancyRequestFieldsText = vacancyRequestFieldsText;
    this.vacancyRequestFieldsTextInputContainer = vacancyRequestFieldsTextInputContainer;
    this.vacancyRequestFieldsTextSubtitle = vacancyRequestFieldsTextSubtitle;
    this.vacancyRequestFieldsTextTitle = vacancyRequestFieldsTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyRequestTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, so attributes on the root element get no parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancyRequestTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false resolves layout parameters against parent but defers
    // attachment to the branch below. parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_vacancy_request_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyRequestTextFieldBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.vacancy_request_fields_text;
      // findChildViewById is generic, so the cast to TextInputEditText happens on assignment. A
      // view with this ID but of another class throws ClassCastException instead of breaking to
      // the missing-ID report.
      TextInputEditText vacancyRequestFieldsText = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsText == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_text_input_container;
      TextInputLayout vacancyRequestFieldsTextInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsTextInputContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_text_subtitle;
      MaterialTextView vacancyRequestFieldsTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsTextSubtitle == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_text_title;
      MaterialTextView vacancyRequestFieldsTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsTextTitle == null) {
        break missingId;
      }

      return new LayoutVacancyRequestTextFieldBinding((LinearLayout) rootView, vacancyRequestFieldsText,
          vacancyRequestFieldsTextInputContainer, vacancyRequestFieldsTextSubtitle,
          vacancyRequestFieldsTextTitle);
    }
    // id holds the last ID tried, which is the missing one. For example, without the subtitle
    // view, id is vacancy_request_fields_text_subtitle and the title lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

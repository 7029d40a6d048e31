/*
 * Wraps one inflated select-field layout. The layout has a LinearLayout root that holds an edit
 * text, the input container around it, and title, subtitle and error text views. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds each child by ID and
 * returns a holder with every reference filled in, or throws naming the first ID it could not
 * find. Callers then read the final public fields instead of searching the tree again.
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
 * Instances are immutable: every reference is set once in the private constructor, and each is
 * non-null because bind constructs only after all five lookups succeed.
 */
public final class LayoutVacancyRequestSelectFieldBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the given view, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText vacancyRequestFieldsSelect;

  @NonNull
  public final MaterialTextView vacancyRequestFieldsSelectError;

  @NonNull
  public final TextInputLayout vacancyRequestFieldsSelectInputContainer;

  @NonNull
  public final MaterialTextView vacancyRequestFieldsSelectSubtitle;

  @NonNull
  public final MaterialTextView vacancyRequestFieldsSelectTitle;

  /**
   * Private, so the only way to get an instance is through bind and its checks.
   */
  private LayoutVacancyRequestSelectFieldBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText vacancyRequestFieldsSelect,
      @NonNull MaterialTextView vacancyRequestFieldsSelectError,
      @NonNull TextInputLayout vacancyRequestFieldsSelectInputContainer,
      @NonNull MaterialTextView vacancyRequestFieldsSelectSubtitle,
      @NonNull MaterialTextView vacancyRequestFieldsSelectTitle) {
    this.rootView = rootView;
    this.vacancyRequestFieldsSelect = vacancyRequestFieldsSelect;
    this.vacancyRequestFieldsSelectError = vacancyRequestFieldsSelectError;
    this.vacancyRequestFieldsSelectInputContainer = vacancyRequestFieldsSelectInputContainer;
    this.vacancyRequestFieldsSelectSubtitle = vacancyRequestFieldsSelectSubtitle;
    this.vacancyRequestFieldsSelectTitle = vacancyRequestFieldsSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyRequestSelectFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached, and layout attributes written on the root element
    // are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancyRequestSelectFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout parameters
    // suited to parent, while attachment is done explicitly below. When attachToParent is true,
    // parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_vacancy_request_select_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment comes before binding, so if a child is missing the exception is thrown after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyRequestSelectFieldBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.vacancy_request_fields_select;
      TextInputEditText vacancyRequestFieldsSelect = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsSelect == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_select_error;
      MaterialTextView vacancyRequestFieldsSelectError = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsSelectError == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_select_input_container;
      TextInputLayout vacancyRequestFieldsSelectInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsSelectInputContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_select_subtitle;
      MaterialTextView vacancyRequestFieldsSelectSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsSelectSubtitle == null) {
        break missingId;
      }

      id = R.id.vacancy_request_fields_select_title;
      MaterialTextView vacancyRequestFieldsSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestFieldsSelectTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only at runtime; a root of another type throws
      // ClassCastException here, after every child was found.
      return new LayoutVacancyRequestSelectFieldBinding((LinearLayout) rootView,
          vacancyRequestFieldsSelect, vacancyRequestFieldsSelectError,
          vacancyRequestFieldsSelectInputContainer, vacancyRequestFieldsSelectSubtitle,
          vacancyRequestFieldsSelectTitle);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null. For
    // example, if the error text view is absent, id is vacancy_request_fields_select_error and the
    // remaining three lookups never run; getResourceName turns that ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

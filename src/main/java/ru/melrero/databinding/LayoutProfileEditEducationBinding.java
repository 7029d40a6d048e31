/*
 * Gives typed access to the views of layout_profile_edit_education: a LinearLayout root holding
 * four text inputs, a TextInputLayout for each, and two text views. Callers obtain an instance
 * through inflate, which inflates the layout and delegates to bind, or through bind on a tree they
 * already inflated. bind resolves the ten children one by one, aborts on the first absent id and
 * otherwise passes all of them to the private constructor.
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
 * Class for inflating and connecting layout views.
 * It allows us not to use findViewById after the layout has been inflated.
 */
public final class LayoutProfileEditEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each input and its container are looked up independently under the root; the binding does not
   * check that one is nested in the other.
   */
  @NonNull
  public final TextInputEditText profileEditEducationFromYear;

  @NonNull
  public final TextInputLayout profileEditEducationFromYearContainer;

  @NonNull
  public final TextInputEditText profileEditEducationInstitution;

  @NonNull
  public final TextInputLayout profileEditEducationInstitutionContainer;

  @NonNull
  public final MaterialTextView profileEditEducationRemove;

  @NonNull
  public final TextInputEditText profileEditEducationSpeciality;

  @NonNull
  public final TextInputLayout profileEditEducationSpecialityContainer;

  @NonNull
  public final MaterialTextView profileEditEducationSubtitle;

  @NonNull
  public final TextInputEditText profileEditEducationToYear;

  @NonNull
  public final TextInputLayout profileEditEducationToYearContainer;

  /**
   * Private; the argument order must match the order bind passes them in, since several parameters
   * share a type and a swap would still compile.
   */
  private LayoutProfileEditEducationBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText profileEditEducationFromYear,
      @NonNull TextInputLayout profileEditEducationFromYearContainer,
      @NonNull TextInputEditText profileEditEducationInstitution,
      @NonNull TextInputLayout profileEditEducationInstitutionContainer,
      @NonNull MaterialTextView profileEditEducationRemove,
      @NonNull TextInputEditText profileEditEducationSpeciality,
      @NonNull TextInputLayout profileEditEducationSpecialityContainer,
      @NonNull MaterialTextView profileEditEducationSubtitle,
      @NonNull TextInputEditText profileEditEducationToYear,
      @NonNull TextInputLayout profileEditEducationToYearContainer) {
    this.rootView = rootView;
    this.profileEditEducationFromYear = profileEditEducationFromYear;
    this.profileEditEducationFromYearContainer = profileEditEducationFromYearContainer;
    this.profileEditEducationInstitution = profileEditEducationInstitution;
    this.profileEditEducationInstitutionContainer = profileEditEducationInstitutionContainer;
    this.profileEditEducationRemove = profileEditEducationRemove;
    this.profileEditEducationSpeciality = profileEditEducationSpeciality;
    this.profileEditEducationSpecialityContainer = profileEditEducationSpecialityContainer;
    this.profileEditEducationSubtitle = profileEditEducationSubtitle;
    this.profileEditEducationToYear = profileEditEducationToYear;
    this.profileEditEducationToYearContainer = profileEditEducationToYearContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; adding it to or removing it from a container is
    // left to the caller.
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the LinearLayout root, which bind casts; a
    // parent here only provides layout params.
    View root = inflater.inflate(R.layout.layout_profile_edit_education, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditEducationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups follows the alphabetical order of the id names, and it fixes
      // which id the error reports.
      id = R.id.profile_edit_education_from_year;
      // A null result means no view with this id under rootView; a found view of another class
      // fails the assignment with ClassCastException.
      TextInputEditText profileEditEducationFromYear = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationFromYear == null) {
        break missingId;
      }

      // Example: if both this container and the institution field are missing, the block exits
      // here with id set to the container's id, and the institution is never searched.
      id = R.id.profile_edit_education_from_year_container;
      TextInputLayout profileEditEducationFromYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationFromYearContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_institution;
      TextInputEditText profileEditEducationInstitution = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationInstitution == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_institution_container;
      TextInputLayout profileEditEducationInstitutionContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationInstitutionContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_remove;
      MaterialTextView profileEditEducationRemove = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationRemove == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_speciality;
      TextInputEditText profileEditEducationSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationSpeciality == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_speciality_container;
      TextInputLayout profileEditEducationSpecialityContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationSpecialityContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_subtitle;
      MaterialTextView profileEditEducationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationSubtitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_to_year;
      TextInputEditText profileEditEducationToYear = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationToYear == null) {
        break missingId;
      }

      id = R.id.profile_edit_education_to_year_container;
      TextInputLayout profileEditEducationToYearContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationToYearContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only once every child was found.
      return new LayoutProfileEditEducationBinding((LinearLayout) rootView,
          profileEditEducationFromYear, profileEditEducationFromYearContainer,
          profileEditEducationInstitution, profileEditEducationInstitutionContainer,
          profileEditEducationRemove, profileEditEducationSpeciality,
          profileEditEducationSpecialityContainer, profileEditEducationSubtitle,
          profileEditEducationToYear, profileEditEducationToYearContainer);
    }
    // The message names only the first absent id in check order, e.g.
    // "ru.melrero:id/profile_edit_education_from_year". Ids after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown directly; the message carries the resource name so the
    // failing id can be read from a log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

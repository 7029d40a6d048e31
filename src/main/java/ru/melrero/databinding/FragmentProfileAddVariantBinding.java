/*
 * Maps the views of the fragment_profile_add_variant layout to typed final fields, so callers
 * reach them without repeated lookups. Control runs from the one-argument inflate to the
 * three-argument inflate, then to bind, and finally to the private constructor. bind finds each
 * required child with ViewBindings.findChildViewById. It either builds an instance holding every
 * reference or throws NullPointerException naming the first missing id. Nothing is shared between
 * instances: each call to inflate or bind yields a separate binding tied to one view tree whose
 * root must be a FrameLayout.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Holds one reference per required view of the layout plus the root. Every field is final, so a
 * binding never changes which views it points at, and a new view tree needs a fresh call to
 * inflate or bind.
 */
public final class FragmentProfileAddVariantBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot. bind casts the view it is given to
   * FrameLayout, so a root of any other type is rejected before this field is ever set.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is filled only after bind found that view non-null, so none of them is
   * null on a built instance.
   */
  @NonNull
  public final TextInputEditText profileEditInfoBirth;

  @NonNull
  public final LinearLayout profileMeOrganizatorContentMain;

  @NonNull
  public final RecyclerView profileMeOrganizatorCoursesList;

  @NonNull
  public final MaterialTextView profileMeOrganizatorCoursesListMore;

  @NonNull
  public final MaterialTextView profileMeOrganizatorFields;

  @NonNull
  public final RecyclerView profileMeOrganizatorFieldsList;

  @NonNull
  public final MaterialTextView profileMeOrganizatorFieldsListMore;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoDataDescription;

  @NonNull
  public final TextInputEditText profileMeOrganizatorInfoDataEnd;

  @NonNull
  public final TextInputLayout profileMeOrganizatorInfoDataEndInput;

  @NonNull
  public final TextInputLayout profileMeOrganizatorInfoDataInput;

  @NonNull
  public final TextInputEditText profileMeOrganizatorInfoDataStart;

  @NonNull
  public final TextInputLayout profileMeOrganizatorInfoDataStartInput;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoDataTitle;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoDescription;

  @NonNull
  public final TextInputLayout profileMeOrganizatorInfoDescriptionInput;

  @NonNull
  public final TextInputEditText profileMeOrganizatorInfoDescriptionInputText;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoPeriodDescription;

  @NonNull
  public final TextInputLayout profileMeOrganizatorInfoPeriodInput;

  @NonNull
  public final TextInputEditText profileMeOrganizatorInfoPeriodInputText;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoPeriodTitle;

  @NonNull
  public final MaterialButton profileMeOrganizatorInfoSave;

  /**
   * Declared as a plain CheckBox, while profileMeOrganizatorVolunteerUnlimit is a
   * MaterialCheckBox. bind assigns each lookup result to a variable of the field's type, so a
   * layout view of an incompatible class throws ClassCastException at that lookup rather than
   * returning a binding.
   */
  @NonNull
  public final CheckBox profileMeOrganizatorPeriod;

  @NonNull
  public final MaterialTextView profileMeOrganizatorRecommendedCourses;

  @NonNull
  public final MaterialTextView profileMeOrganizatorRecommendedCoursesDescription;

  @NonNull
  public final TextInputLayout profileMeOrganizatorVariantInput;

  @NonNull
  public final TextInputLayout profileMeOrganizatorVariantInputOther;

  @NonNull
  public final TextInputEditText profileMeOrganizatorVariantInputOtherText;

  @NonNull
  public final TextInputEditText profileMeOrganizatorVariantInputText;

  @NonNull
  public final ProgressBar profileMeOrganizatorVariantProgress;

  @NonNull
  public final TextInputLayout profileMeOrganizatorVolunteerCountInput;

  @NonNull
  public final TextInputEditText profileMeOrganizatorVolunteerCountInputText;

  @NonNull
  public final MaterialCheckBox profileMeOrganizatorVolunteerUnlimit;

  /**
   * Like every other field, it is found by searching the descendants of the root, so its position
   * in the tree does not matter as long as it sits somewhere under the root.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private, so instances come only through bind, which has already checked every argument for
   * null. Many neighbouring parameters share a type, so swapping two in the call from bind would
   * still compile but would point fields at the wrong views.
   */
  private FragmentProfileAddVariantBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText profileEditInfoBirth,
      @NonNull LinearLayout profileMeOrganizatorContentMain,
      @NonNull RecyclerView profileMeOrganizatorCoursesList,
      @NonNull MaterialTextView profileMeOrganizatorCoursesListMore,
      @NonNull MaterialTextView profileMeOrganizatorFields,
      @NonNull RecyclerView profileMeOrganizatorFieldsList,
      @NonNull MaterialTextView profileMeOrganizatorFieldsListMore,
      @NonNull MaterialTextView profileMeOrganizatorInfoDataDescription,
      @NonNull TextInputEditText profileMeOrganizatorInfoDataEnd,
      @NonNull TextInputLayout profileMeOrganizatorInfoDataEndInput,
      @NonNull TextInputLayout profileMeOrganizatorInfoDataInput,
      @NonNull TextInputEditText profileMeOrganizatorInfoDataStart,
      @NonNull TextInputLayout profileMeOrganizatorInfoDataStartInput,
      @NonNull MaterialTextView profileMeOrganizatorInfoDataTitle,
      @NonNull MaterialTextView profileMeOrganizatorInfoDescription,
      @NonNull TextInputLayout profileMeOrganizatorInfoDescriptionInput,
      @NonNull TextInputEditText profileMeOrganizatorInfoDescriptionInputText,
      @NonNull MaterialTextView profileMeOrganizatorInfoPeriodDescription,
      @NonNull TextInputLayout profileMeOrganizatorInfoPeriodInput,
      @NonNull TextInputEditText profileMeOrganizatorInfoPeriodInputText,
      @NonNull MaterialTextView profileMeOrganizatorInfoPeriodTitle,
      @NonNull MaterialButton profileMeOrganizatorInfoSave,
      @NonNull CheckBox profileMeOrganizatorPeriod,
      @NonNull MaterialTextView profileMeOrganizatorRecommendedCourses,
      @NonNull MaterialTextView profileMeOrganizatorRecommendedCoursesDescription,
      @NonNull TextInputLayout profileMeOrganizatorVariantInput,
      @NonNull TextInputLayout profileMeOrganizatorVariantInputOther,
      @NonNull TextInputEditText profileMeOrganizatorVariantInputOtherText,
      @NonNull TextInputEditText profileMeOrganizatorVariantInputText,
      @NonNull ProgressBar profileMeOrganizatorVariantProgress,
      @NonNull TextInputLayout profileMeOrganizatorVolunteerCountInput,
      @NonNull TextInputEditText profileMeOrganizatorVolunteerCountInputText,
      @NonNull MaterialCheckBox profileMeOrganizatorVolunteerUnlimit,
      @NonNull NestedScrollView scroll) {
    // Plain reference copies: no view is touched or configured here, so each view keeps the state
    // the layout gave it.
    this.rootView = rootView;
    this.profileEditInfoBirth = profileEditInfoBirth;
    this.profileMeOrganizatorContentMain = profileMeOrganizatorContentMain;
    this.profileMeOrganizatorCoursesList = profileMeOrganizatorCoursesList;
    this.profileMeOrganizatorCoursesListMore = profileMeOrganizatorCoursesListMore;
    this.profileMeOrganizatorFields = profileMeOrganizatorFields;
    this.profileMeOrganizatorFieldsList = profileMeOrganizatorFieldsList;
    this.profileMeOrganizatorFieldsListMore = profileMeOrganizatorFieldsListMore;
    this.profileMeOrganizatorInfoDataDescription = profileMeOrganizatorInfoDataDescription;
    this.profileMeOrganizatorInfoDataEnd = profileMeOrganizatorInfoDataEnd;
    this.profileMeOrganizatorInfoDataEndInput = profileMeOrganizatorInfoDataEndInput;
    this.profileMeOrganizatorInfoDataInput = profileMeOrganizatorInfoDataInput;
    this.profileMeOrganizatorInfoDataStart = profileMeOrganizatorInfoDataStart;
    this.profileMeOrganizatorInfoDataStartInput = profileMeOrganizatorInfoDataStartInput;
    this.profileMeOrganizatorInfoDataTitle = profileMeOrganizatorInfoDataTitle;
    this.profileMeOrganizatorInfoDescription = profileMeOrganizatorInfoDescription;
    this.profileMeOrganizatorInfoDescriptionInput = profileMeOrganizatorInfoDescriptionInput;
    this.profileMeOrganizatorInfoDescriptionInputText = profileMeOrganizatorInfoDescriptionInputText;
    this.profileMeOrganizatorInfoPeriodDescription = profileMeOrganizatorInfoPeriodDescription;
    this.profileMeOrganizatorInfoPeriodInput = profileMeOrganizatorInfoPeriodInput;
    this.profileMeOrganizatorInfoPeriodInputText = profileMeOrganizatorInfoPeriodInputText;
    this.profileMeOrganizatorInfoPeriodTitle = profileMeOrganizatorInfoPeriodTitle;
    this.profileMeOrganizatorInfoSave = profileMeOrganizatorInfoSave;
    this.profileMeOrganizatorPeriod = profileMeOrganizatorPeriod;
    this.profileMeOrganizatorRecommendedCourses = profileMeOrganizatorRecommendedCourses;
    this.profileMeOrganizatorRecommendedCoursesDescription = profileMeOrganizatorRecommendedCoursesDescription;
    this.profileMeOrganizatorVariantInput = profileMeOrganizatorVariantInput;
    this.profileMeOrganizatorVariantInputOther = profileMeOrganizatorVariantInputOther;
    this.profileMeOrganizatorVariantInputOtherText = profileMeOrganizatorVariantInputOtherText;
    this.profileMeOrganizatorVariantInputText = profileMeOrganizatorVariantInputText;
    this.profileMeOrganizatorVariantProgress = profileMeOrganizatorVariantProgress;
    this.profileMeOrganizatorVolunteerCountInput = profileMeOrganizatorVolunteerCountInput;
    this.profileMeOrganizatorVolunteerCountInputText = profileMeOrganizatorVolunteerCountInputText;
    this.profileMeOrganizatorVolunteerUnlimit = profileMeOrganizatorVolunteerUnlimit;
    this.scroll = scroll;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout and returns the same object
   * on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * does not resolve the root's layout parameters against any container.
   */
  @NonNull
  public static FragmentProfileAddVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentProfileAddVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the returned View is the
    // layout's own root. With attachToRoot true, LayoutInflater would return the parent instead,
    // and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_add_variant, parent, false);
    // Attaching is done by hand after inflation, so root becomes a child of parent while bind
    // still searches only under root; other children of parent are never matched.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as NullPointerException from bind. When attachToParent was
    // true, root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a FrameLayout, not only one made by inflate.
   * ViewBindings.findChildViewById searches the descendants of rootView and never matches rootView
   * itself.
   */
  @NonNull
  public static FragmentProfileAddVariantBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block stands in for a flag. Each failed lookup breaks out with id still holding
    // the id that failed. The success path returns from inside the block, so reaching the code
    // after it always means a lookup failed.
    missingId: {
      // id is reassigned before every lookup, which is what lets the code after the block name the
      // right view. A lookup that skipped this assignment would report the previous view's id
      // instead.
      id = R.id.profile_edit_info_birth;
      TextInputEditText profileEditInfoBirth = ViewBindings.findChildViewById(rootView, id);
      // If the very first view is absent, no other lookup runs and the message names
      // profile_edit_info_birth.
      if (profileEditInfoBirth == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, ending with scroll. So when several views
      // are missing, only the alphabetically first of them is reported; fixing it can reveal the
      // next one on the following run.
      id = R.id.profile_me_organizator_content_main;
      LinearLayout profileMeOrganizatorContentMain = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContentMain == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_courses_list;
      RecyclerView profileMeOrganizatorCoursesList = ViewBindings.findChildViewById(rootView, id);
      // Example: if only the courses list is missing, the two earlier lookups succeed, id now
      // holds its id, and this break skips the remaining thirty-one lookups and the constructor.
      if (profileMeOrganizatorCoursesList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_courses_list_more;
      MaterialTextView profileMeOrganizatorCoursesListMore = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorCoursesListMore == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_fields;
      MaterialTextView profileMeOrganizatorFields = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorFields == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_fields_list;
      RecyclerView profileMeOrganizatorFieldsList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorFieldsList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_fields_list_more;
      MaterialTextView profileMeOrganizatorFieldsListMore = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorFieldsListMore == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_data_description;
      MaterialTextView profileMeOrganizatorInfoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDataDescription == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_data_end;
      TextInputEditText profileMeOrganizatorInfoDataEnd = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDataEnd == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_data_end_input;
      TextInputLayout profileMeOrganizatorInfoDataEndInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDataEndInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_data_input;
      TextInputLayout profileMeOrganizatorInfoDataInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDataInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_data_start;
      TextInputEditText profileMeOrganizatorInfoDataStart = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDataStart == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_data_start_input;
      TextInputLayout profileMeOrganizatorInfoDataStartInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDataStartInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_data_title;
      MaterialTextView profileMeOrganizatorInfoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDataTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_description;
      MaterialTextView profileMeOrganizatorInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDescription == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_description_input;
      TextInputLayout profileMeOrganizatorInfoDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDescriptionInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_description_input_text;
      TextInputEditText profileMeOrganizatorInfoDescriptionInputText = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDescriptionInputText == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_period_description;
      MaterialTextView profileMeOrganizatorInfoPeriodDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoPeriodDescription == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_period_input;
      TextInputLayout profileMeOrganizatorInfoPeriodInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoPeriodInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_period_input_text;
      TextInputEditText profileMeOrganizatorInfoPeriodInputText = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoPeriodInputText == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_period_title;
      MaterialTextView profileMeOrganizatorInfoPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoPeriodTitle == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_save;
      MaterialButton profileMeOrganizatorInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoSave == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_period;
      // The value returned by findChildViewById is checked against CheckBox on this assignment. A
      // MaterialCheckBox in the layout passes because it is a subclass; an unrelated view class
      // with this id would throw ClassCastException here, not the missing-view exception.
      CheckBox profileMeOrganizatorPeriod = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorPeriod == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_recommended_courses;
      MaterialTextView profileMeOrganizatorRecommendedCourses = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorRecommendedCourses == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_recommended_courses_description;
      MaterialTextView profileMeOrganizatorRecommendedCoursesDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorRecommendedCoursesDescription == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_variant_input;
      TextInputLayout profileMeOrganizatorVariantInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVariantInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_variant_input_other;
      TextInputLayout profileMeOrganizatorVariantInputOther = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVariantInputOther == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_variant_input_other_text;
      TextInputEditText profileMeOrganizatorVariantInputOtherText = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVariantInputOtherText == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_variant_input_text;
      TextInputEditText profileMeOrganizatorVariantInputText = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVariantInputText == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_variant_progress;
      ProgressBar profileMeOrganizatorVariantProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVariantProgress == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_volunteer_count_input;
      TextInputLayout profileMeOrganizatorVolunteerCountInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVolunteerCountInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_volunteer_count_input_text;
      TextInputEditText profileMeOrganizatorVolunteerCountInputText = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVolunteerCountInputText == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_volunteer_unlimit;
      MaterialCheckBox profileMeOrganizatorVolunteerUnlimit = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVolunteerUnlimit == null) {
        break missingId;
      }

      // Last lookup; passing this check means all thirty-four views were found.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every lookup has passed. A wrong root type with a
      // missing child reports the missing view first; a wrong root type with every child present
      // throws ClassCastException here.
      return new FragmentProfileAddVariantBinding((FrameLayout) rootView, profileEditInfoBirth,
          profileMeOrganizatorContentMain, profileMeOrganizatorCoursesList,
          profileMeOrganizatorCoursesListMore, profileMeOrganizatorFields,
          profileMeOrganizatorFieldsList, profileMeOrganizatorFieldsListMore,
          profileMeOrganizatorInfoDataDescription, profileMeOrganizatorInfoDataEnd,
          profileMeOrganizatorInfoDataEndInput, profileMeOrganizatorInfoDataInput,
          profileMeOrganizatorInfoDataStart, profileMeOrganizatorInfoDataStartInput,
          profileMeOrganizatorInfoDataTitle, profileMeOrganizatorInfoDescription,
          profileMeOrganizatorInfoDescriptionInput, profileMeOrganizatorInfoDescriptionInputText,
          profileMeOrganizatorInfoPeriodDescription, profileMeOrganizatorInfoPeriodInput,
          profileMeOrganizatorInfoPeriodInputText, profileMeOrganizatorInfoPeriodTitle,
          profileMeOrganizatorInfoSave, profileMeOrganizatorPeriod,
          profileMeOrganizatorRecommendedCourses, profileMeOrganizatorRecommendedCoursesDescription,
          profileMeOrganizatorVariantInput, profileMeOrganizatorVariantInputOther,
          profileMeOrganizatorVariantInputOtherText, profileMeOrganizatorVariantInputText,
          profileMeOrganizatorVariantProgress, profileMeOrganizatorVolunteerCountInput,
          profileMeOrganizatorVolunteerCountInputText, profileMeOrganizatorVolunteerUnlimit,
          scroll);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in the layout rather than a number. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return type honest; callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

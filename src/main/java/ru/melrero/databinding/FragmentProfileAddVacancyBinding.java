/*
 * Holds typed references to 48 views of the fragment_profile_add_vacancy layout plus its
 * FrameLayout root, so a screen can use them as fields instead of looking each one up. Both
 * inflate overloads inflate that layout and pass the resulting root to bind. bind looks up each id
 * in a fixed order and stops at the first one it cannot find. Only bind calls the private
 * constructor, so an instance exists only when every lookup succeeded and all fields are non-null.
 * A failed lookup ends in a NullPointerException naming the missing resource instead of returning
 * a partly filled object.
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
 * Meets the ViewBinding getRoot contract with the stored FrameLayout; the constructor is private,
 * so inflate and bind are the only ways to get an instance.
 */
public final class FragmentProfileAddVacancyBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, kept private and exposed through getRoot so callers receive it
   * already typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under profile_edit_info_birth, the one id without the profile_me_organizator prefix, yet
   * bind requires it exactly like the rest.
   */
  @NonNull
  public final TextInputEditText profileEditInfoBirth;

  /**
   * Text views such as this one are only located; the binding sets no text, so any content comes
   * from the layout or from the caller.
   */
  @NonNull
  public final MaterialTextView profileMeOrganizatorConditions;

  @NonNull
  public final MaterialTextView profileMeOrganizatorConditionsDescription;

  /**
   * One of five RecyclerView fields; the binding attaches no adapter, so whatever fills the list
   * must be supplied by the caller after binding.
   */
  @NonNull
  public final RecyclerView profileMeOrganizatorConditionsList;

  /**
   * One of several MaterialTextView fields ending in More; like every field here it is non-null
   * once bind returns.
   */
  @NonNull
  public final MaterialTextView profileMeOrganizatorConditionsMore;

  /**
   * Typed as LinearLayout, so a view of another class under this id makes bind fail with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayout profileMeOrganizatorContentMain;

  @NonNull
  public final RecyclerView profileMeOrganizatorCoursesList;

  @NonNull
  public final MaterialTextView profileMeOrganizatorCoursesMore;

  @NonNull
  public final MaterialTextView profileMeOrganizatorFields;

  @NonNull
  public final RecyclerView profileMeOrganizatorFieldsList;

  @NonNull
  public final MaterialTextView profileMeOrganizatorFieldsMore;

  /**
   * A TextInputLayout whose TextInputEditText is held separately in the next field; each is found
   * by its own id and the binding does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputLayout profileMeOrganizatorFuncInput;

  @NonNull
  public final TextInputEditText profileMeOrganizatorFuncInputText;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoDataDescription;

  /**
   * Naming is reversed here: the edit field is InfoDataEnd and its layout is InfoDataEndInput,
   * unlike the ...Input / ...InputText pairs elsewhere; InfoDataStart follows the same reversed
   * pattern.
   */
  @NonNull
  public final TextInputEditText profileMeOrganizatorInfoDataEnd;

  @NonNull
  public final TextInputLayout profileMeOrganizatorInfoDataEndInput;

  /**
   * No TextInputEditText field in this class pairs with this layout, unlike the other Input
   * layouts.
   */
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
  public final MaterialTextView profileMeOrganizatorInfoDescriptionInputDescription;

  @NonNull
  public final TextInputEditText profileMeOrganizatorInfoDescriptionInputText;

  /**
   * Held as MaterialTextView, so any subclass found under this id passes while an unrelated class
   * fails the cast.
   */
  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoFuncWarning;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoPeriodDescription;

  @NonNull
  public final TextInputLayout profileMeOrganizatorInfoPeriodInput;

  @NonNull
  public final TextInputEditText profileMeOrganizatorInfoPeriodInputText;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoPeriodTitle;

  /**
   * The only MaterialButton held; the binding registers no click listener, so saving behaviour is
   * wired by the caller.
   */
  @NonNull
  public final MaterialButton profileMeOrganizatorInfoSave;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoTarget;

  @NonNull
  public final MaterialTextView profileMeOrganizatorInfoTargetDescription;

  /**
   * Declared as plain CheckBox, while the unlimit field below requires MaterialCheckBox; the
   * declared type sets how strict the cast in bind is.
   */
  @NonNull
  public final CheckBox profileMeOrganizatorPeriod;

  /**
   * Only located here; its visibility is left as the layout declares it.
   */
  @NonNull
  public final ProgressBar profileMeOrganizatorProgress;

  @NonNull
  public final MaterialTextView profileMeOrganizatorRecommendedCourses;

  @NonNull
  public final MaterialTextView profileMeOrganizatorRecommendedCoursesDescription;

  @NonNull
  public final MaterialTextView profileMeOrganizatorRequirementsMore;

  @NonNull
  public final MaterialTextView profileMeOrganizatorRequires;

  @NonNull
  public final MaterialTextView profileMeOrganizatorRequiresDescription;

  @NonNull
  public final RecyclerView profileMeOrganizatorRequiresList;

  /**
   * A MaterialTextView rather than a button, so any click handling for it is set by the caller
   * like the rest.
   */
  @NonNull
  public final MaterialTextView profileMeOrganizatorTaskAdd;

  @NonNull
  public final RecyclerView profileMeOrganizatorTaskList;

  /**
   * The vacancy and volunteer-count layouts each pair with an ...InputText edit field declared
   * right after them.
   */
  @NonNull
  public final TextInputLayout profileMeOrganizatorVacancyInput;

  @NonNull
  public final TextInputEditText profileMeOrganizatorVacancyInputText;

  @NonNull
  public final TextInputLayout profileMeOrganizatorVolunteerCountInput;

  @NonNull
  public final TextInputEditText profileMeOrganizatorVolunteerCountInputText;

  /**
   * Must be a MaterialCheckBox or a subclass; a plain CheckBox under this id fails the cast in
   * bind.
   */
  @NonNull
  public final MaterialCheckBox profileMeOrganizatorVolunteerUnlimit;

  /**
   * Looked up last in bind, so its id is reported only when every earlier view was found.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Takes the root and 48 views positionally in declaration order; adding or removing a view means
   * changing the field, this list and the call in bind together, and neighbouring parameters of
   * the same type can be swapped without any compile error.
   */
  private FragmentProfileAddVacancyBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText profileEditInfoBirth,
      @NonNull MaterialTextView profileMeOrganizatorConditions,
      @NonNull MaterialTextView profileMeOrganizatorConditionsDescription,
      @NonNull RecyclerView profileMeOrganizatorConditionsList,
      @NonNull MaterialTextView profileMeOrganizatorConditionsMore,
      @NonNull LinearLayout profileMeOrganizatorContentMain,
      @NonNull RecyclerView profileMeOrganizatorCoursesList,
      @NonNull MaterialTextView profileMeOrganizatorCoursesMore,
      @NonNull MaterialTextView profileMeOrganizatorFields,
      @NonNull RecyclerView profileMeOrganizatorFieldsList,
      @NonNull MaterialTextView profileMeOrganizatorFieldsMore,
      @NonNull TextInputLayout profileMeOrganizatorFuncInput,
      @NonNull TextInputEditText profileMeOrganizatorFuncInputText,
      @NonNull MaterialTextView profileMeOrganizatorInfoDataDescription,
      @NonNull TextInputEditText profileMeOrganizatorInfoDataEnd,
      @NonNull TextInputLayout profileMeOrganizatorInfoDataEndInput,
      @NonNull TextInputLayout profileMeOrganizatorInfoDataInput,
      @NonNull TextInputEditText profileMeOrganizatorInfoDataStart,
      @NonNull TextInputLayout profileMeOrganizatorInfoDataStartInput,
      @NonNull MaterialTextView profileMeOrganizatorInfoDataTitle,
      @NonNull MaterialTextView profileMeOrganizatorInfoDescription,
      @NonNull TextInputLayout profileMeOrganizatorInfoDescriptionInput,
      @NonNull MaterialTextView profileMeOrganizatorInfoDescriptionInputDescription,
      @NonNull TextInputEditText profileMeOrganizatorInfoDescriptionInputText,
      @NonNull MaterialTextView profileMeOrganizatorInfoFuncWarning,
      @NonNull MaterialTextView profileMeOrganizatorInfoPeriodDescription,
      @NonNull TextInputLayout profileMeOrganizatorInfoPeriodInput,
      @NonNull TextInputEditText profileMeOrganizatorInfoPeriodInputText,
      @NonNull MaterialTextView profileMeOrganizatorInfoPeriodTitle,
      @NonNull MaterialButton profileMeOrganizatorInfoSave,
      @NonNull MaterialTextView profileMeOrganizatorInfoTarget,
      @NonNull MaterialTextView profileMeOrganizatorInfoTargetDescription,
      @NonNull CheckBox profileMeOrganizatorPeriod,
      @NonNull ProgressBar profileMeOrganizatorProgress,
      @NonNull MaterialTextView profileMeOrganizatorRecommendedCourses,
      @NonNull MaterialTextView profileMeOrganizatorRecommendedCoursesDescription,
      @NonNull MaterialTextView profileMeOrganizatorRequirementsMore,
      @NonNull MaterialTextView profileMeOrganizatorRequires,
      @NonNull MaterialTextView profileMeOrganizatorRequiresDescription,
      @NonNull RecyclerView profileMeOrganizatorRequiresList,
      @NonNull MaterialTextView profileMeOrganizatorTaskAdd,
      @NonNull RecyclerView profileMeOrganizatorTaskList,
      @NonNull TextInputLayout profileMeOrganizatorVacancyInput,
      @NonNull TextInputEditText profileMeOrganizatorVacancyInputText,
      @NonNull TextInputLayout profileMeOrganizatorVolunteerCountInput,
      @NonNull TextInputEditText profileMeOrganizatorVolunteerCountInputText,
      @NonNull MaterialCheckBox profileMeOrganizatorVolunteerUnlimit,
      @NonNull NestedScrollView scroll) {
    // Plain assignments with no checks; the @NonNull promise on each field rests on bind having
    // rejected nulls before calling.
    this.rootView = rootView;
    this.profileEditInfoBirth = profileEditInfoBirth;
    this.profileMeOrganizatorConditions = profileMeOrganizatorConditions;
    this.profileMeOrganizatorConditionsDescription = profileMeOrganizatorConditionsDescription;
    this.profileMeOrganizatorConditionsList = profileMeOrganizatorConditionsList;
    this.profileMeOrganizatorConditionsMore = profileMeOrganizatorConditionsMore;
    this.profileMeOrganizatorContentMain = profileMeOrganizatorContentMain;
    this.profileMeOrganizatorCoursesList = profileMeOrganizatorCoursesList;
    this.profileMeOrganizatorCoursesMore = profileMeOrganizatorCoursesMore;
    this.profileMeOrganizatorFields = profileMeOrganizatorFields;
    this.profileMeOrganizatorFieldsList = profileMeOrganizatorFieldsList;
    this.profileMeOrganizatorFieldsMore = profileMeOrganizatorFieldsMore;
    this.profileMeOrganizatorFuncInput = profileMeOrganizatorFuncInput;
    this.profileMeOrganizatorFuncInputText = profileMeOrganizatorFuncInputText;
    this.profileMeOrganizatorInfoDataDescription = profileMeOrganizatorInfoDataDescription;
    this.profileMeOrganizatorInfoDataEnd = profileMeOrganizatorInfoDataEnd;
    this.profileMeOrganizatorInfoDataEndInput = profileMeOrganizatorInfoDataEndInput;
    this.profileMeOrganizatorInfoDataInput = profileMeOrganizatorInfoDataInput;
    this.profileMeOrganizatorInfoDataStart = profileMeOrganizatorInfoDataStart;
    this.profileMeOrganizatorInfoDataStartInput = profileMeOrganizatorInfoDataStartInput;
    this.profileMeOrganizatorInfoDataTitle = profileMeOrganizatorInfoDataTitle;
    this.profileMeOrganizatorInfoDescription = profileMeOrganizatorInfoDescription;
    this.profileMeOrganizatorInfoDescriptionInput = profileMeOrganizatorInfoDescriptionInput;
    this.profileMeOrganizatorInfoDescriptionInputDescription = profileMeOrganizatorInfoDescriptionInputDescription;
    this.profileMeOrganizatorInfoDescriptionInputText = profileMeOrganizatorInfoDescriptionInputText;
    this.profileMeOrganizatorInfoFuncWarning = profileMeOrganizatorInfoFuncWarning;
    this.profileMeOrganizatorInfoPeriodDescription = profileMeOrganizatorInfoPeriodDescription;
    this.profileMeOrganizatorInfoPeriodInput = profileMeOrganizatorInfoPeriodInput;
    this.profileMeOrganizatorInfoPeriodInputText = profileMeOrganizatorInfoPeriodInputText;
    this.profileMeOrganizatorInfoPeriodTitle = profileMeOrganizatorInfoPeriodTitle;
    this.profileMeOrganizatorInfoSave = profileMeOrganizatorInfoSave;
    this.profileMeOrganizatorInfoTarget = profileMeOrganizatorInfoTarget;
    this.profileMeOrganizatorInfoTargetDescription = profileMeOrganizatorInfoTargetDescription;
    this.profileMeOrganizatorPeriod = profileMeOrganizatorPeriod;
    this.profileMeOrganizatorProgress = profileMeOrganizatorProgress;
    this.profileMeOrganizatorRecommendedCourses = profileMeOrganizatorRecommendedCourses;
    this.profileMeOrganizatorRecommendedCoursesDescription = profileMeOrganizatorRecommendedCoursesDescription;
    this.profileMeOrganizatorRequirementsMore = profileMeOrganizatorRequirementsMore;
    this.profileMeOrganizatorRequires = profileMeOrganizatorRequires;
    this.profileMeOrganizatorRequiresDescription = profileMeOrganizatorRequiresDescription;
    this.profileMeOrganizatorRequiresList = profileMeOrganizatorRequiresList;
    this.profileMeOrganizatorTaskAdd = profileMeOrganizatorTaskAdd;
    this.profileMeOrganizatorTaskList = profileMeOrganizatorTaskList;
    this.profileMeOrganizatorVacancyInput = profileMeOrganizatorVacancyInput;
    this.profileMeOrganizatorVacancyInputText = profileMeOrganizatorVacancyInputText;
    this.profileMeOrganizatorVolunteerCountInput = profileMeOrganizatorVolunteerCountInput;
    this.profileMeOrganizatorVolunteerCountInputText = profileMeOrganizatorVolunteerCountInputText;
    this.profileMeOrganizatorVolunteerUnlimit = profileMeOrganizatorVolunteerUnlimit;
    // Every field is final and set only here, so a binding never changes which views it points to.
    this.scroll = scroll;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout, which is valid as a
   * covariant override.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance on every call; it is the view passed to bind, not a copy.
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not turned into layout
   * params; use the three-argument form when a container is known.
   */
  @NonNull
  public static FragmentProfileAddVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which keeps the null parent from ever reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAddVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout's own root even when a parent is given; the
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile_add_vacancy, parent, false);
    // When attaching, parent must be non-null or addView throws NullPointerException; attaching
    // happens before bind, so if bind then throws, the view has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they fail the same way bind does when a view is missing.
    return bind(root);
  }

  /**
   * Works on any root whose hierarchy holds all 48 ids, so it can bind a view inflated elsewhere,
   * such as one a fragment already owns.
   */
  @NonNull
  public static FragmentProfileAddVacancyBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported after the block.
    int id;
    // Every break leaves the block with id set to the lookup that failed; the return at the end of
    // the block runs only when all checks pass, so the code after the block runs only on failure.
    missingId: {
      id = R.id.profile_edit_info_birth;
      // findChildViewById is generic, so the declared local type acts as the cast; a view of
      // another class under this id throws ClassCastException on this line instead of reaching the
      // missing-view message.
      TextInputEditText profileEditInfoBirth = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoBirth == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_conditions;
      MaterialTextView profileMeOrganizatorConditions = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorConditions == null) {
        break missingId;
      }

      // Lookups run in the order of the fields, and only the first missing id is reported; if both
      // this id and scroll are absent, the message names this one and scroll is never looked up.
      id = R.id.profile_me_organizator_conditions_description;
      MaterialTextView profileMeOrganizatorConditionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorConditionsDescription == null) {
        break missingId;
      }

      // A null here means the id is absent from rootView's hierarchy, which covers both a view
      // removed from the layout and bind being given the wrong root.
      id = R.id.profile_me_organizator_conditions_list;
      RecyclerView profileMeOrganizatorConditionsList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorConditionsList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_conditions_more;
      MaterialTextView profileMeOrganizatorConditionsMore = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorConditionsMore == null) {
        break missingId;
      }

      // Checked like any other view although it is a container; its children are found through
      // rootView, not through this LinearLayout.
      id = R.id.profile_me_organizator_content_main;
      LinearLayout profileMeOrganizatorContentMain = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorContentMain == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_courses_list;
      RecyclerView profileMeOrganizatorCoursesList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorCoursesList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_courses_more;
      MaterialTextView profileMeOrganizatorCoursesMore = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorCoursesMore == null) {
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

      id = R.id.profile_me_organizator_fields_more;
      MaterialTextView profileMeOrganizatorFieldsMore = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorFieldsMore == null) {
        break missingId;
      }

      // The layout and its edit field are separate lookups, so a layout that drops the edit field
      // fails at the next lookup even though this one succeeded.
      id = R.id.profile_me_organizator_func_input;
      TextInputLayout profileMeOrganizatorFuncInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorFuncInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_func_input_text;
      TextInputEditText profileMeOrganizatorFuncInputText = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorFuncInputText == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_data_description;
      MaterialTextView profileMeOrganizatorInfoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDataDescription == null) {
        break missingId;
      }

      // Here the edit field is looked up before its TextInputLayout, the reverse of the usual pair
      // order, because lookups follow field order.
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

      // Has no edit-field lookup of its own after it; the next lookup is the InfoDataStart edit
      // field.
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

      // A text view whose id sits between its input layout and that layout's edit field, so a
      // layout missing it fails before the edit field is checked.
      id = R.id.profile_me_organizator_info_description_input_description;
      MaterialTextView profileMeOrganizatorInfoDescriptionInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDescriptionInputDescription == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_description_input_text;
      TextInputEditText profileMeOrganizatorInfoDescriptionInputText = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoDescriptionInputText == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_func_warning;
      MaterialTextView profileMeOrganizatorInfoFuncWarning = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoFuncWarning == null) {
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

      // A view of another Button class under this id fails the MaterialButton cast here.
      id = R.id.profile_me_organizator_info_save;
      MaterialButton profileMeOrganizatorInfoSave = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoSave == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_target;
      MaterialTextView profileMeOrganizatorInfoTarget = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoTarget == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_info_target_description;
      MaterialTextView profileMeOrganizatorInfoTargetDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorInfoTargetDescription == null) {
        break missingId;
      }

      // Accepts a MaterialCheckBox too, since it extends CheckBox; the unlimit lookup further down
      // is the stricter of the two.
      id = R.id.profile_me_organizator_period;
      CheckBox profileMeOrganizatorPeriod = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorPeriod == null) {
        break missingId;
      }

      // Found like every other view; nothing here changes its state or visibility.
      id = R.id.profile_me_organizator_progress;
      ProgressBar profileMeOrganizatorProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorProgress == null) {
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

      id = R.id.profile_me_organizator_requirements_more;
      MaterialTextView profileMeOrganizatorRequirementsMore = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorRequirementsMore == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_requires;
      MaterialTextView profileMeOrganizatorRequires = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorRequires == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_requires_description;
      MaterialTextView profileMeOrganizatorRequiresDescription = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorRequiresDescription == null) {
        break missingId;
      }

      // The last of the five RecyclerView lookups before the task list; all five must resolve for
      // bind to return.
      id = R.id.profile_me_organizator_requires_list;
      RecyclerView profileMeOrganizatorRequiresList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorRequiresList == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_task_add;
      MaterialTextView profileMeOrganizatorTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorTaskAdd == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_task_list;
      RecyclerView profileMeOrganizatorTaskList = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorTaskList == null) {
        break missingId;
      }

      // Vacancy and volunteer-count each look up the layout first and then its edit field, so a
      // missing layout is reported before a missing edit field.
      id = R.id.profile_me_organizator_vacancy_input;
      TextInputLayout profileMeOrganizatorVacancyInput = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVacancyInput == null) {
        break missingId;
      }

      id = R.id.profile_me_organizator_vacancy_input_text;
      TextInputEditText profileMeOrganizatorVacancyInputText = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVacancyInputText == null) {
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

      // Requires MaterialCheckBox exactly or a subclass, unlike the plain CheckBox period lookup.
      id = R.id.profile_me_organizator_volunteer_unlimit;
      MaterialCheckBox profileMeOrganizatorVolunteerUnlimit = ViewBindings.findChildViewById(rootView, id);
      if (profileMeOrganizatorVolunteerUnlimit == null) {
        break missingId;
      }

      // Last lookup; passing it means all 48 locals are non-null.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root is a FrameLayout, so
      // another root class throws ClassCastException here even after all views were found.
      return new FragmentProfileAddVacancyBinding((FrameLayout) rootView, profileEditInfoBirth,
          profileMeOrganizatorConditions, profileMeOrganizatorConditionsDescription,
          profileMeOrganizatorConditionsList, profileMeOrganizatorConditionsMore,
          profileMeOrganizatorContentMain, profileMeOrganizatorCoursesList,
          profileMeOrganizatorCoursesMore, profileMeOrganizatorFields,
          profileMeOrganizatorFieldsList, profileMeOrganizatorFieldsMore,
          profileMeOrganizatorFuncInput, profileMeOrganizatorFuncInputText,
          profileMeOrganizatorInfoDataDescription, profileMeOrganizatorInfoDataEnd,
          profileMeOrganizatorInfoDataEndInput, profileMeOrganizatorInfoDataInput,
          profileMeOrganizatorInfoDataStart, profileMeOrganizatorInfoDataStartInput,
          profileMeOrganizatorInfoDataTitle, profileMeOrganizatorInfoDescription,
          profileMeOrganizatorInfoDescriptionInput,
          profileMeOrganizatorInfoDescriptionInputDescription,
          profileMeOrganizatorInfoDescriptionInputText, profileMeOrganizatorInfoFuncWarning,
          profileMeOrganizatorInfoPeriodDescription, profileMeOrganizatorInfoPeriodInput,
          profileMeOrganizatorInfoPeriodInputText, profileMeOrganizatorInfoPeriodTitle,
          profileMeOrganizatorInfoSave, profileMeOrganizatorInfoTarget,
          profileMeOrganizatorInfoTargetDescription, profileMeOrganizatorPeriod,
          profileMeOrganizatorProgress, profileMeOrganizatorRecommendedCourses,
          profileMeOrganizatorRecommendedCoursesDescription, profileMeOrganizatorRequirementsMore,
          profileMeOrganizatorRequires, profileMeOrganizatorRequiresDescription,
          profileMeOrganizatorRequiresList, profileMeOrganizatorTaskAdd,
          profileMeOrganizatorTaskList, profileMeOrganizatorVacancyInput,
          profileMeOrganizatorVacancyInputText, profileMeOrganizatorVolunteerCountInput,
          profileMeOrganizatorVolunteerCountInputText, profileMeOrganizatorVolunteerUnlimit, scroll);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, so a
    // missing scroll view produces a message ending in :id/scroll.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of inflate and bind never hold a partly bound
    // object; the exception type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

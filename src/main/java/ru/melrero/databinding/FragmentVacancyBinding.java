/*
 * Holds typed references to the views of the fragment_vacancy layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds every required child by ID, wraps the view under R.id.skeleton in its own
 * nested binding, and passes all references to the private constructor. Because bind is the only
 * path to the constructor, an instance exists only when every child was found, and its final
 * fields keep pointing at the same views. A missing ID or a root that is not a FrameLayout makes
 * bind throw instead.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the public final
 * fields are the only handles on the child views and are set once, in the constructor.
 */
public final class FragmentVacancyBinding implements ViewBinding {
  /**
   * Top view of the layout, taken from bind's argument after a cast; kept private and handed out
   * only by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included view found under R.id.skeleton, produced in bind by
   * LayoutVacancySkeletonBinding.bind rather than kept as a raw View.
   */
  @NonNull
  public final LayoutVacancySkeletonBinding skeleton;

  @NonNull
  public final MaterialTextView vacancyAcceptedCount;

  @NonNull
  public final LinearLayout vacancyApplyContainer;

  @NonNull
  public final MaterialButton vacancyApplyForVacancy;

  @NonNull
  public final MaterialTextView vacancyAvailableJobsCount;

  @NonNull
  public final ImageView vacancyAvailableJobsLogo;

  /**
   * This and the other RecyclerView fields are bare list containers; nothing in this class sets
   * adapters or layout managers, so the caller must do that before they show any items.
   */
  @NonNull
  public final RecyclerView vacancyCategories;

  @NonNull
  public final RecyclerView vacancyConditions;

  @NonNull
  public final MaterialTextView vacancyConditionsTitle;

  @NonNull
  public final NestedScrollView vacancyContent;

  @NonNull
  public final MaterialTextView vacancyDescription;

  @NonNull
  public final MaterialTextView vacancyDescriptionExpand;

  @NonNull
  public final MaterialTextView vacancyDescriptionTitle;

  @NonNull
  public final MaterialTextView vacancyEvent;

  @NonNull
  public final ImageView vacancyEventLogo;

  @NonNull
  public final MaterialTextView vacancyLocation;

  @NonNull
  public final ImageView vacancyLocationLogo;

  @NonNull
  public final MaterialTextView vacancyLocationOpenMap;

  @NonNull
  public final MaterialTextView vacancyMainInformation;

  @NonNull
  public final MaterialTextView vacancyOpenEvent;

  @NonNull
  public final MaterialTextView vacancyOrganizer;

  @NonNull
  public final ImageView vacancyOrganizerLogo;

  @NonNull
  public final MaterialTextView vacancyOrganizerRating;

  @NonNull
  public final MaterialTextView vacancyPeriod;

  @NonNull
  public final ImageView vacancyPeriodLogo;

  @NonNull
  public final CircularProgressIndicator vacancyProgress;

  @NonNull
  public final RecyclerView vacancyRequirements;

  @NonNull
  public final MaterialTextView vacancyRequirementsTitle;

  @NonNull
  public final RecyclerView vacancyTasks;

  @NonNull
  public final MaterialTextView vacancyTasksTitle;

  @NonNull
  public final MaterialTextView vacancyTitle;

  /**
   * Private, so instances come only from bind, which has already checked each view for null; the
   * constructor only copies the references and repeats no checks.
   */
  private FragmentVacancyBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutVacancySkeletonBinding skeleton,
      @NonNull MaterialTextView vacancyAcceptedCount, @NonNull LinearLayout vacancyApplyContainer,
      @NonNull MaterialButton vacancyApplyForVacancy,
      @NonNull MaterialTextView vacancyAvailableJobsCount,
      @NonNull ImageView vacancyAvailableJobsLogo, @NonNull RecyclerView vacancyCategories,
      @NonNull RecyclerView vacancyConditions, @NonNull MaterialTextView vacancyConditionsTitle,
      @NonNull NestedScrollView vacancyContent, @NonNull MaterialTextView vacancyDescription,
      @NonNull MaterialTextView vacancyDescriptionExpand,
      @NonNull MaterialTextView vacancyDescriptionTitle, @NonNull MaterialTextView vacancyEvent,
      @NonNull ImageView vacancyEventLogo, @NonNull MaterialTextView vacancyLocation,
      @NonNull ImageView vacancyLocationLogo, @NonNull MaterialTextView vacancyLocationOpenMap,
      @NonNull MaterialTextView vacancyMainInformation,
      @NonNull MaterialTextView vacancyOpenEvent, @NonNull MaterialTextView vacancyOrganizer,
      @NonNull ImageView vacancyOrganizerLogo,
      @NonNull MaterialTextView vacancyOrganizerRating, @NonNull MaterialTextView vacancyPeriod,
      @NonNull ImageView vacancyPeriodLogo,
      @NonNull CircularProgressIndicator vacancyProgress,
      @NonNull RecyclerView vacancyRequirements,
      @NonNull MaterialTextView vacancyRequirementsTitle, @NonNull RecyclerView vacancyTasks,
      @NonNull MaterialTextView vacancyTasksTitle, @NonNull MaterialTextView vacancyTitle) {
    this.rootView = rootView;
    this.skeleton = skeleton;
    this.vacancyAcceptedCount = vacancyAcceptedCount;
    this.vacancyApplyContainer = vacancyApplyContainer;
    this.vacancyApplyForVacancy = vacancyApplyForVacancy;
    this.vacancyAvailableJobsCount = vacancyAvailableJobsCount;
    this.vacancyAvailableJobsLogo = vacancyAvailableJobsLogo;
    this.vacancyCategories = vacancyCategories;
    this.vacancyConditions = vacancyConditions;
    this.vacancyConditionsTitle = vacancyConditionsTitle;
    this.vacancyContent = vacancyContent;
    this.vacancyDescription = vacancyDescription;
    this.vacancyDescriptionExpand = vacancyDescriptionExpand;
    this.vacancyDescriptionTitle = vacancyDescriptionTitle;
    this.vacancyEvent = vacancyEvent;
    this.vacancyEventLogo = vacancyEventLogo;
    this.vacancyLocation = vacancyLocation;
    this.vacancyLocationLogo = vacancyLocationLogo;
    this.vacancyLocationOpenMap = vacancyLocationOpenMap;
    this.vacancyMainInformation = vacancyMainInformation;
    this.vacancyOpenEvent = vacancyOpenEvent;
    this.vacancyOrganizer = vacancyOrganizer;
    this.vacancyOrganizerLogo = vacancyOrganizerLogo;
    this.vacancyOrganizerRating = vacancyOrganizerRating;
    this.vacancyPeriod = vacancyPeriod;
    this.vacancyPeriodLogo = vacancyPeriodLogo;
    this.vacancyProgress = vacancyProgress;
    this.vacancyRequirements = vacancyRequirements;
    this.vacancyRequirementsTitle = vacancyRequirementsTitle;
    this.vacancyTasks = vacancyTasks;
    this.vacancyTasksTitle = vacancyTasksTitle;
    this.vacancyTitle = vacancyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater creates no layout params for the root and its
   * layout_ attributes are dropped; delegates to the three-argument form with attachToParent
   * false.
   */
  @NonNull
  public static FragmentVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent lets LayoutInflater build layout params for the root even when it is not attached.
   * parent may be null only when attachToParent is false; otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand. With true, LayoutInflater would return the parent
    // rather than the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_vacancy, parent, false);
    // Attaching happens before bind runs, so if bind throws for a missing view the new root is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree, not only one from inflate. Each lookup uses
   * ViewBindings.findChildViewById, which searches only below the root, so the root's own ID is
   * never matched. Fails with NullPointerException when a required ID is absent and with
   * ClassCastException when a child or the root has an unexpected class.
   */
  @NonNull
  public static FragmentVacancyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and landing on the
    // throw after it. Since id is assigned just before every search, at that point it holds the ID
    // that failed.
    missingId: {
      // Checks run in alphabetical order of ID, which decides what gets reported. If
      // vacancy_period and vacancy_title are both absent, vacancy_period is checked first, so the
      // exception names it and the later ID is never looked up.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The nested binding is built right away, before the remaining checks, so it is created even
      // if a later ID is missing and the whole binding is then abandoned.
      LayoutVacancySkeletonBinding binding_skeleton = LayoutVacancySkeletonBinding.bind(skeleton);

      id = R.id.vacancy_accepted_count;
      // findChildViewById is generic, so the result is cast to the variable's type at this
      // assignment; a view with this ID but another class fails here with ClassCastException
      // rather than yielding null.
      MaterialTextView vacancyAcceptedCount = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAcceptedCount == null) {
        break missingId;
      }

      id = R.id.vacancy_apply_container;
      LinearLayout vacancyApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancyApplyContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_apply_for_vacancy;
      MaterialButton vacancyApplyForVacancy = ViewBindings.findChildViewById(rootView, id);
      if (vacancyApplyForVacancy == null) {
        break missingId;
      }

      id = R.id.vacancy_available_jobs_count;
      MaterialTextView vacancyAvailableJobsCount = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAvailableJobsCount == null) {
        break missingId;
      }

      id = R.id.vacancy_available_jobs_logo;
      ImageView vacancyAvailableJobsLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAvailableJobsLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_categories;
      RecyclerView vacancyCategories = ViewBindings.findChildViewById(rootView, id);
      if (vacancyCategories == null) {
        break missingId;
      }

      id = R.id.vacancy_conditions;
      RecyclerView vacancyConditions = ViewBindings.findChildViewById(rootView, id);
      if (vacancyConditions == null) {
        break missingId;
      }

      id = R.id.vacancy_conditions_title;
      MaterialTextView vacancyConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyConditionsTitle == null) {
        break missingId;
      }

      id = R.id.vacancy_content;
      NestedScrollView vacancyContent = ViewBindings.findChildViewById(rootView, id);
      if (vacancyContent == null) {
        break missingId;
      }

      id = R.id.vacancy_description;
      MaterialTextView vacancyDescription = ViewBindings.findChildViewById(rootView, id);
      if (vacancyDescription == null) {
        break missingId;
      }

      id = R.id.vacancy_description_expand;
      MaterialTextView vacancyDescriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (vacancyDescriptionExpand == null) {
        break missingId;
      }

      id = R.id.vacancy_description_title;
      MaterialTextView vacancyDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.vacancy_event;
      MaterialTextView vacancyEvent = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEvent == null) {
        break missingId;
      }

      id = R.id.vacancy_event_logo;
      ImageView vacancyEventLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancyEventLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_location;
      MaterialTextView vacancyLocation = ViewBindings.findChildViewById(rootView, id);
      if (vacancyLocation == null) {
        break missingId;
      }

      id = R.id.vacancy_location_logo;
      ImageView vacancyLocationLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancyLocationLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_location_open_map;
      MaterialTextView vacancyLocationOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (vacancyLocationOpenMap == null) {
        break missingId;
      }

      id = R.id.vacancy_main_information;
      MaterialTextView vacancyMainInformation = ViewBindings.findChildViewById(rootView, id);
      if (vacancyMainInformation == null) {
        break missingId;
      }

      id = R.id.vacancy_open_event;
      MaterialTextView vacancyOpenEvent = ViewBindings.findChildViewById(rootView, id);
      if (vacancyOpenEvent == null) {
        break missingId;
      }

      id = R.id.vacancy_organizer;
      MaterialTextView vacancyOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (vacancyOrganizer == null) {
        break missingId;
      }

      id = R.id.vacancy_organizer_logo;
      ImageView vacancyOrganizerLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancyOrganizerLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_organizer_rating;
      MaterialTextView vacancyOrganizerRating = ViewBindings.findChildViewById(rootView, id);
      if (vacancyOrganizerRating == null) {
        break missingId;
      }

      id = R.id.vacancy_period;
      MaterialTextView vacancyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (vacancyPeriod == null) {
        break missingId;
      }

      id = R.id.vacancy_period_logo;
      ImageView vacancyPeriodLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancyPeriodLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_progress;
      CircularProgressIndicator vacancyProgress = ViewBindings.findChildViewById(rootView, id);
      if (vacancyProgress == null) {
        break missingId;
      }

      id = R.id.vacancy_requirements;
      RecyclerView vacancyRequirements = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequirements == null) {
        break missingId;
      }

      id = R.id.vacancy_requirements_title;
      MaterialTextView vacancyRequirementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequirementsTitle == null) {
        break missingId;
      }

      id = R.id.vacancy_tasks;
      RecyclerView vacancyTasks = ViewBindings.findChildViewById(rootView, id);
      if (vacancyTasks == null) {
        break missingId;
      }

      id = R.id.vacancy_tasks_title;
      MaterialTextView vacancyTasksTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyTasksTitle == null) {
        break missingId;
      }

      id = R.id.vacancy_title;
      MaterialTextView vacancyTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type is noticed
      // only on trees that contain every required ID.
      return new FragmentVacancyBinding((FrameLayout) rootView, binding_skeleton, vacancyAcceptedCount,
          vacancyApplyContainer, vacancyApplyForVacancy, vacancyAvailableJobsCount,
          vacancyAvailableJobsLogo, vacancyCategories, vacancyConditions, vacancyConditionsTitle,
          vacancyContent, vacancyDescription, vacancyDescriptionExpand, vacancyDescriptionTitle,
          vacancyEvent, vacancyEventLogo, vacancyLocation, vacancyLocationLogo,
          vacancyLocationOpenMap, vacancyMainInformation, vacancyOpenEvent, vacancyOrganizer,
          vacancyOrganizerLogo, vacancyOrganizerRating, vacancyPeriod, vacancyPeriodLogo,
          vacancyProgress, vacancyRequirements, vacancyRequirementsTitle, vacancyTasks,
          vacancyTasksTitle, vacancyTitle);
    }
    // Resolves the numeric ID to its full name. For example, a missing title gives "Missing
    // required view with ID: ru.melrero:id/vacancy_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract: a caller either gets a fully
    // bound object or an exception naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

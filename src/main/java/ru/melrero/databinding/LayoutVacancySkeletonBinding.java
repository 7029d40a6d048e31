/*
 * Holds references to the views of one skeleton layout: a LinearLayout root, a ShimmerFrameLayout,
 * plain View children, three HorizontalScrollViews, and five ID groups that each pair a
 * ConstraintLayout container with an ImageView logo. The inflate overloads build the tree and pass
 * its root to bind. bind resolves twenty-eight children by ID in a fixed order and takes one more
 * reference, the container, straight from the root. The result carries all twenty-nine public
 * references, or bind throws naming the first ID it could not find.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Every field is final and set once in the private constructor. All are non-null because bind
 * constructs an instance only after every lookup has returned a view.
 */
public final class LayoutVacancySkeletonBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored as vacancySkeletonContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this ID passes bind and callers get only
   * View methods. The same holds for the other View-typed fields below.
   */
  @NonNull
  public final View vacancySkeletonAvailableJobs;

  /**
   * First of five container fields: available jobs, event, location, organizer and period. Each is
   * a ConstraintLayout found by its own ID and paired with an ImageView logo field of the same
   * prefix.
   */
  @NonNull
  public final ConstraintLayout vacancySkeletonAvailableJobsContainer;

  @NonNull
  public final ImageView vacancySkeletonAvailableJobsLogo;

  /**
   * One of three HorizontalScrollView fields, with vacancySkeletonConditions and
   * vacancySkeletonRequirements. Each is found by ID anywhere below the root, not by position.
   */
  @NonNull
  public final HorizontalScrollView vacancySkeletonCategories;

  @NonNull
  public final HorizontalScrollView vacancySkeletonConditions;

  /**
   * Not looked up: this is the root cast to LinearLayout, so it always equals rootView and can
   * never be the ID reported as missing.
   */
  @NonNull
  public final LinearLayout vacancySkeletonContainer;

  @NonNull
  public final View vacancySkeletonDescription;

  @NonNull
  public final View vacancySkeletonDescriptionConditionsTitle;

  @NonNull
  public final View vacancySkeletonDescriptionExpand;

  @NonNull
  public final View vacancySkeletonDescriptionRequirementsTitle;

  @NonNull
  public final View vacancySkeletonDescriptionTitle;

  @NonNull
  public final View vacancySkeletonEvent;

  @NonNull
  public final ConstraintLayout vacancySkeletonEventContainer;

  @NonNull
  public final ImageView vacancySkeletonEventLogo;

  @NonNull
  public final View vacancySkeletonInformation;

  /**
   * Typed as MaterialTextView, so the view with this ID must be a MaterialTextView or a subclass,
   * or bind throws ClassCastException on assignment.
   */
  @NonNull
  public final MaterialTextView vacancySkeletonLocation;

  @NonNull
  public final ConstraintLayout vacancySkeletonLocationContainer;

  @NonNull
  public final ImageView vacancySkeletonLocationLogo;

  @NonNull
  public final View vacancySkeletonLocationOpenMap;

  @NonNull
  public final View vacancySkeletonOrganizer;

  @NonNull
  public final ConstraintLayout vacancySkeletonOrganizerContainer;

  @NonNull
  public final ImageView vacancySkeletonOrganizerLogo;

  @NonNull
  public final View vacancySkeletonOrganizerRating;

  @NonNull
  public final View vacancySkeletonPeriod;

  @NonNull
  public final ConstraintLayout vacancySkeletonPeriodContainer;

  @NonNull
  public final ImageView vacancySkeletonPeriodLogo;

  @NonNull
  public final HorizontalScrollView vacancySkeletonRequirements;

  /**
   * Typed as the Shimmer library's ShimmerFrameLayout, so callers can use methods such as
   * startShimmer and stopShimmer without casting.
   */
  @NonNull
  public final ShimmerFrameLayout vacancySkeletonShimmer;

  @NonNull
  public final View vacancySkeletonTitle;

  /**
   * Thirty arguments are matched by position, many of them of type View. The call in bind must
   * keep the same order, since swapping two View arguments would still compile and bind the wrong
   * fields.
   */
  private LayoutVacancySkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull View vacancySkeletonAvailableJobs,
      @NonNull ConstraintLayout vacancySkeletonAvailableJobsContainer,
      @NonNull ImageView vacancySkeletonAvailableJobsLogo,
      @NonNull HorizontalScrollView vacancySkeletonCategories,
      @NonNull HorizontalScrollView vacancySkeletonConditions,
      @NonNull LinearLayout vacancySkeletonContainer,
      @NonNull View vacancySkeletonDescription,
      @NonNull View vacancySkeletonDescriptionConditionsTitle,
      @NonNull View vacancySkeletonDescriptionExpand,
      @NonNull View vacancySkeletonDescriptionRequirementsTitle,
      @NonNull View vacancySkeletonDescriptionTitle, @NonNull View vacancySkeletonEvent,
      @NonNull ConstraintLayout vacancySkeletonEventContainer,
      @NonNull ImageView vacancySkeletonEventLogo, @NonNull View vacancySkeletonInformation,
      @NonNull MaterialTextView vacancySkeletonLocation,
      @NonNull ConstraintLayout vacancySkeletonLocationContainer,
      @NonNull ImageView vacancySkeletonLocationLogo,
      @NonNull View vacancySkeletonLocationOpenMap, @NonNull View vacancySkeletonOrganizer,
      @NonNull ConstraintLayout vacancySkeletonOrganizerContainer,
      @NonNull ImageView vacancySkeletonOrganizerLogo,
      @NonNull View vacancySkeletonOrganizerRating, @NonNull View vacancySkeletonPeriod,
      @NonNull ConstraintLayout vacancySkeletonPeriodContainer,
      @NonNull ImageView vacancySkeletonPeriodLogo,
      @NonNull HorizontalScrollView vacancySkeletonRequirements,
      @NonNull ShimmerFrameLayout vacancySkeletonShimmer, @NonNull View vacancySkeletonTitle) {
    this.rootView = rootView;
    this.vacancySkeletonAvailableJobs = vacancySkeletonAvailableJobs;
    this.vacancySkeletonAvailableJobsContainer = vacancySkeletonAvailableJobsContainer;
    this.vacancySkeletonAvailableJobsLogo = vacancySkeletonAvailableJobsLogo;
    this.vacancySkeletonCategories = vacancySkeletonCategories;
    this.vacancySkeletonConditions = vacancySkeletonConditions;
    this.vacancySkeletonContainer = vacancySkeletonContainer;
    this.vacancySkeletonDescription = vacancySkeletonDescription;
    this.vacancySkeletonDescriptionConditionsTitle = vacancySkeletonDescriptionConditionsTitle;
    this.vacancySkeletonDescriptionExpand = vacancySkeletonDescriptionExpand;
    this.vacancySkeletonDescriptionRequirementsTitle = vacancySkeletonDescriptionRequirementsTitle;
    this.vacancySkeletonDescriptionTitle = vacancySkeletonDescriptionTitle;
    this.vacancySkeletonEvent = vacancySkeletonEvent;
    this.vacancySkeletonEventContainer = vacancySkeletonEventContainer;
    this.vacancySkeletonEventLogo = vacancySkeletonEventLogo;
    this.vacancySkeletonInformation = vacancySkeletonInformation;
    this.vacancySkeletonLocation = vacancySkeletonLocation;
    this.vacancySkeletonLocationContainer = vacancySkeletonLocationContainer;
    this.vacancySkeletonLocationLogo = vacancySkeletonLocationLogo;
    this.vacancySkeletonLocationOpenMap = vacancySkeletonLocationOpenMap;
    this.vacancySkeletonOrganizer = vacancySkeletonOrganizer;
    this.vacancySkeletonOrganizerContainer = vacancySkeletonOrganizerContainer;
    this.vacancySkeletonOrganizerLogo = vacancySkeletonOrganizerLogo;
    this.vacancySkeletonOrganizerRating = vacancySkeletonOrganizerRating;
    this.vacancySkeletonPeriod = vacancySkeletonPeriod;
    this.vacancySkeletonPeriodContainer = vacancySkeletonPeriodContainer;
    this.vacancySkeletonPeriodLogo = vacancySkeletonPeriodLogo;
    this.vacancySkeletonRequirements = vacancySkeletonRequirements;
    this.vacancySkeletonShimmer = vacancySkeletonShimmer;
    this.vacancySkeletonTitle = vacancySkeletonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached and its root layout attributes without
    // parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout parameters and attaches by hand below. With attachToParent true,
    // parent must be non-null because addView is called on it. Binding runs after attachment, so a
    // failure in bind still leaves root in parent.
    View root = inflater.inflate(R.layout.layout_vacancy_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancySkeletonBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.vacancy_skeleton_available_jobs;
      // findChildViewById searches the descendants of rootView, and its result is cast on
      // assignment to the declared type. A view with the right ID but another class throws
      // ClassCastException rather than breaking to the missing-ID report.
      View vacancySkeletonAvailableJobs = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonAvailableJobs == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_available_jobs_container;
      ConstraintLayout vacancySkeletonAvailableJobsContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonAvailableJobsContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_available_jobs_logo;
      ImageView vacancySkeletonAvailableJobsLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonAvailableJobsLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_categories;
      HorizontalScrollView vacancySkeletonCategories = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonCategories == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_conditions;
      HorizontalScrollView vacancySkeletonConditions = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonConditions == null) {
        break missingId;
      }

      // findChildViewById does not match the view it is given, so the container that is the root
      // itself is taken by a cast instead of a lookup. id is not updated here, and a root of
      // another type throws ClassCastException at this point.
      LinearLayout vacancySkeletonContainer = (LinearLayout) rootView;

      // Lookups resume here; the order of the remaining blocks decides which ID is reported when
      // more than one child is missing.
      id = R.id.vacancy_skeleton_description;
      View vacancySkeletonDescription = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonDescription == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_description_conditions_title;
      View vacancySkeletonDescriptionConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonDescriptionConditionsTitle == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_description_expand;
      View vacancySkeletonDescriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonDescriptionExpand == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_description_requirements_title;
      View vacancySkeletonDescriptionRequirementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonDescriptionRequirementsTitle == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_description_title;
      View vacancySkeletonDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_event;
      View vacancySkeletonEvent = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonEvent == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_event_container;
      ConstraintLayout vacancySkeletonEventContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonEventContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_event_logo;
      ImageView vacancySkeletonEventLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonEventLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_information;
      View vacancySkeletonInformation = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonInformation == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_location;
      MaterialTextView vacancySkeletonLocation = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonLocation == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_location_container;
      ConstraintLayout vacancySkeletonLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonLocationContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_location_logo;
      ImageView vacancySkeletonLocationLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonLocationLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_location_open_map;
      View vacancySkeletonLocationOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonLocationOpenMap == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_organizer;
      View vacancySkeletonOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonOrganizer == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_organizer_container;
      ConstraintLayout vacancySkeletonOrganizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonOrganizerContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_organizer_logo;
      ImageView vacancySkeletonOrganizerLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonOrganizerLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_organizer_rating;
      View vacancySkeletonOrganizerRating = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonOrganizerRating == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_period;
      View vacancySkeletonPeriod = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonPeriod == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_period_container;
      ConstraintLayout vacancySkeletonPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonPeriodContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_period_logo;
      ImageView vacancySkeletonPeriodLogo = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonPeriodLogo == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_requirements;
      HorizontalScrollView vacancySkeletonRequirements = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonRequirements == null) {
        break missingId;
      }

      // The shimmer is the twenty-seventh lookup. If both it and vacancy_skeleton_title are
      // absent, the break here leaves id at vacancy_skeleton_shimmer and the title is never
      // checked.
      id = R.id.vacancy_skeleton_shimmer;
      ShimmerFrameLayout vacancySkeletonShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonShimmer == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_title;
      View vacancySkeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as vacancySkeletonContainer, which keeps the two
      // fields the same object.
      return new LayoutVacancySkeletonBinding((LinearLayout) rootView,
          vacancySkeletonAvailableJobs, vacancySkeletonAvailableJobsContainer,
          vacancySkeletonAvailableJobsLogo, vacancySkeletonCategories, vacancySkeletonConditions,
          vacancySkeletonContainer, vacancySkeletonDescription,
          vacancySkeletonDescriptionConditionsTitle, vacancySkeletonDescriptionExpand,
          vacancySkeletonDescriptionRequirementsTitle, vacancySkeletonDescriptionTitle,
          vacancySkeletonEvent, vacancySkeletonEventContainer, vacancySkeletonEventLogo,
          vacancySkeletonInformation, vacancySkeletonLocation, vacancySkeletonLocationContainer,
          vacancySkeletonLocationLogo, vacancySkeletonLocationOpenMap, vacancySkeletonOrganizer,
          vacancySkeletonOrganizerContainer, vacancySkeletonOrganizerLogo,
          vacancySkeletonOrganizerRating, vacancySkeletonPeriod, vacancySkeletonPeriodContainer,
          vacancySkeletonPeriodLogo, vacancySkeletonRequirements, vacancySkeletonShimmer,
          vacancySkeletonTitle);
    }
    // Reached only through a break; id names the first failed lookup in the order above. The
    // String shares its name with the block label, which Java allows because labels and variables
    // use separate namespaces. The message joins the fixed prefix with the resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the loading placeholder for the event details screen: a ConstraintLayout root holding a
 * ShimmerFrameLayout, a HorizontalScrollView, plain View placeholders, a MaterialTextView, several
 * nested ConstraintLayouts and ImageViews. inflate creates the view and passes it to bind, which
 * resolves twenty children by id in one fixed order and builds the binding only when every lookup
 * succeeds. The root is stored twice, as rootView and as eventSkeletonContainer. On the first
 * failed lookup bind throws NullPointerException with that child's resource name, so no binding
 * carries a null field.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Each public field is final and set once in the constructor, so a binding reflects the views
 * found at bind time; a newly inflated view needs a new binding.
 */
public final class LayoutEventDetailsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView eventSkeletonCategories;

  /**
   * Same object as rootView, cast to ConstraintLayout in bind rather than looked up; it is public,
   * while rootView is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout eventSkeletonContainer;

  /**
   * Typed as plain View, so only View methods are reachable through this field; a widget-specific
   * method needs a cast.
   */
  @NonNull
  public final View eventSkeletonDescription;

  @NonNull
  public final View eventSkeletonDescriptionExpand;

  @NonNull
  public final View eventSkeletonDescriptionTitle;

  @NonNull
  public final View eventSkeletonImage;

  @NonNull
  public final View eventSkeletonInformation;

  @NonNull
  public final MaterialTextView eventSkeletonLocation;

  @NonNull
  public final ConstraintLayout eventSkeletonLocationContainer;

  @NonNull
  public final ImageView eventSkeletonLocationLogo;

  @NonNull
  public final View eventSkeletonLocationOpenMap;

  @NonNull
  public final View eventSkeletonOrganizer;

  @NonNull
  public final ConstraintLayout eventSkeletonOrganizerContainer;

  @NonNull
  public final ImageView eventSkeletonOrganizerLogo;

  @NonNull
  public final View eventSkeletonOrganizerRating;

  @NonNull
  public final View eventSkeletonPeriod;

  @NonNull
  public final ConstraintLayout eventSkeletonPeriodContainer;

  @NonNull
  public final ImageView eventSkeletonPeriodLogo;

  /**
   * The ShimmerFrameLayout is a child found by id, not the root, so starting or stopping its
   * shimmer goes through this field.
   */
  @NonNull
  public final ShimmerFrameLayout eventSkeletonShimmer;

  @NonNull
  public final View eventSkeletonTitle;

  @NonNull
  public final View eventSkeletonVisit;

  /**
   * Private, so bind is the only way to get an instance, and bind guarantees every argument is
   * non-null. Arguments follow the field order, alphabetical by name, so adding a view means
   * inserting it at the same position in the fields, this constructor and the call in bind.
   */
  private LayoutEventDetailsSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView eventSkeletonCategories,
      @NonNull ConstraintLayout eventSkeletonContainer,
      @NonNull View eventSkeletonDescription,
      @NonNull View eventSkeletonDescriptionExpand,
      @NonNull View eventSkeletonDescriptionTitle, @NonNull View eventSkeletonImage,
      @NonNull View eventSkeletonInformation, @NonNull MaterialTextView eventSkeletonLocation,
      @NonNull ConstraintLayout eventSkeletonLocationContainer,
      @NonNull ImageView eventSkeletonLocationLogo, @NonNull View eventSkeletonLocationOpenMap,
      @NonNull View eventSkeletonOrganizer,
      @NonNull ConstraintLayout eventSkeletonOrganizerContainer,
      @NonNull ImageView eventSkeletonOrganizerLogo,
      @NonNull View eventSkeletonOrganizerRating, @NonNull View eventSkeletonPeriod,
      @NonNull ConstraintLayout eventSkeletonPeriodContainer,
      @NonNull ImageView eventSkeletonPeriodLogo,
      @NonNull ShimmerFrameLayout eventSkeletonShimmer, @NonNull View eventSkeletonTitle,
      @NonNull View eventSkeletonVisit) {
    this.rootView = rootView;
    this.eventSkeletonCategories = eventSkeletonCategories;
    this.eventSkeletonContainer = eventSkeletonContainer;
    this.eventSkeletonDescription = eventSkeletonDescription;
    this.eventSkeletonDescriptionExpand = eventSkeletonDescriptionExpand;
    this.eventSkeletonDescriptionTitle = eventSkeletonDescriptionTitle;
    this.eventSkeletonImage = eventSkeletonImage;
    this.eventSkeletonInformation = eventSkeletonInformation;
    this.eventSkeletonLocation = eventSkeletonLocation;
    this.eventSkeletonLocationContainer = eventSkeletonLocationContainer;
    this.eventSkeletonLocationLogo = eventSkeletonLocationLogo;
    this.eventSkeletonLocationOpenMap = eventSkeletonLocationOpenMap;
    this.eventSkeletonOrganizer = eventSkeletonOrganizer;
    this.eventSkeletonOrganizerContainer = eventSkeletonOrganizerContainer;
    this.eventSkeletonOrganizerLogo = eventSkeletonOrganizerLogo;
    this.eventSkeletonOrganizerRating = eventSkeletonOrganizerRating;
    this.eventSkeletonPeriod = eventSkeletonPeriod;
    this.eventSkeletonPeriodContainer = eventSkeletonPeriodContainer;
    this.eventSkeletonPeriodLogo = eventSkeletonPeriodLogo;
    this.eventSkeletonShimmer = eventSkeletonShimmer;
    this.eventSkeletonTitle = eventSkeletonTitle;
    this.eventSkeletonVisit = eventSkeletonVisit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater ignores the root's layout_ attributes, and the view is returned
   * unattached.
   */
  @NonNull
  public static LayoutEventDetailsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventDetailsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while still returning the layout's own root, so bind never receives parent.
    View root = inflater.inflate(R.layout.layout_event_details_skeleton, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventDetailsSkeletonBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.event_skeleton_categories;
      // Every lookup follows one pattern: assign id first, then search, then break on null;
      // keeping that order when adding a view keeps the error message correct.
      HorizontalScrollView eventSkeletonCategories = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonCategories == null) {
        break missingId;
      }

      // The container is the root view itself.
      ConstraintLayout eventSkeletonContainer = (ConstraintLayout) rootView;

      // The root cast just above runs after the categories lookup, so a root of the wrong type
      // throws ClassCastException only once categories was found.
      id = R.id.event_skeleton_description;
      View eventSkeletonDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonDescription == null) {
        break missingId;
      }

      id = R.id.event_skeleton_description_expand;
      View eventSkeletonDescriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonDescriptionExpand == null) {
        break missingId;
      }

      id = R.id.event_skeleton_description_title;
      View eventSkeletonDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.event_skeleton_image;
      View eventSkeletonImage = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonImage == null) {
        break missingId;
      }

      id = R.id.event_skeleton_information;
      View eventSkeletonInformation = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonInformation == null) {
        break missingId;
      }

      id = R.id.event_skeleton_location;
      // Declared as MaterialTextView, unlike the other text placeholders, which are plain View; a
      // found view of another type fails the assignment with ClassCastException.
      MaterialTextView eventSkeletonLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonLocation == null) {
        break missingId;
      }

      id = R.id.event_skeleton_location_container;
      ConstraintLayout eventSkeletonLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonLocationContainer == null) {
        break missingId;
      }

      id = R.id.event_skeleton_location_logo;
      ImageView eventSkeletonLocationLogo = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonLocationLogo == null) {
        break missingId;
      }

      id = R.id.event_skeleton_location_open_map;
      View eventSkeletonLocationOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonLocationOpenMap == null) {
        break missingId;
      }

      id = R.id.event_skeleton_organizer;
      View eventSkeletonOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonOrganizer == null) {
        break missingId;
      }

      id = R.id.event_skeleton_organizer_container;
      ConstraintLayout eventSkeletonOrganizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonOrganizerContainer == null) {
        break missingId;
      }

      id = R.id.event_skeleton_organizer_logo;
      ImageView eventSkeletonOrganizerLogo = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonOrganizerLogo == null) {
        break missingId;
      }

      id = R.id.event_skeleton_organizer_rating;
      View eventSkeletonOrganizerRating = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonOrganizerRating == null) {
        break missingId;
      }

      id = R.id.event_skeleton_period;
      View eventSkeletonPeriod = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonPeriod == null) {
        break missingId;
      }

      id = R.id.event_skeleton_period_container;
      ConstraintLayout eventSkeletonPeriodContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonPeriodContainer == null) {
        break missingId;
      }

      id = R.id.event_skeleton_period_logo;
      ImageView eventSkeletonPeriodLogo = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonPeriodLogo == null) {
        break missingId;
      }

      id = R.id.event_skeleton_shimmer;
      ShimmerFrameLayout eventSkeletonShimmer = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonShimmer == null) {
        break missingId;
      }

      id = R.id.event_skeleton_title;
      View eventSkeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonTitle == null) {
        break missingId;
      }

      // Being last, a missing event_skeleton_visit is reported only when the nineteen lookups
      // before it all succeed; if title is also missing, the message names title instead.
      id = R.id.event_skeleton_visit;
      View eventSkeletonVisit = ViewBindings.findChildViewById(rootView, id);
      if (eventSkeletonVisit == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; rootView is cast again for the root
      // field, the same object already held as eventSkeletonContainer.
      return new LayoutEventDetailsSkeletonBinding((ConstraintLayout) rootView,
          eventSkeletonCategories, eventSkeletonContainer, eventSkeletonDescription,
          eventSkeletonDescriptionExpand, eventSkeletonDescriptionTitle, eventSkeletonImage,
          eventSkeletonInformation, eventSkeletonLocation, eventSkeletonLocationContainer,
          eventSkeletonLocationLogo, eventSkeletonLocationOpenMap, eventSkeletonOrganizer,
          eventSkeletonOrganizerContainer, eventSkeletonOrganizerLogo, eventSkeletonOrganizerRating,
          eventSkeletonPeriod, eventSkeletonPeriodContainer, eventSkeletonPeriodLogo,
          eventSkeletonShimmer, eventSkeletonTitle, eventSkeletonVisit);
    }
    // Reached only through break, with id left at the lookup that returned null. The name is a
    // package:type/entry string such as "ru.melrero:id/event_skeleton_visit".
    String missingId = rootView.getResources().getResourceName(id);
    // The full message reads, for example, "Missing required view with ID:
    // ru.melrero:id/event_skeleton_visit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_event layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated root view straight to bind. bind
 * resolves each required child by its ID in a fixed order. It throws a NullPointerException naming
 * the first ID it cannot find, and otherwise hands every view to the private constructor.
 * Instances never change after construction, because all view fields are final and set exactly
 * once.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Every view field is public and final, so callers read views directly. The object keeps no other
 * state and refers only to the one view tree it was bound from.
 */
public final class FragmentEventBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts its argument to FrameLayout, so this is always the view that
   * was passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final MaterialButton createVacancy;

  @NonNull
  public final MaterialButton createVariant;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final MaterialTextView descriptionExpand;

  @NonNull
  public final MaterialTextView descriptionTitle;

  @NonNull
  public final RecyclerView documentsList;

  @NonNull
  public final MaterialTextView documentsTitle;

  @NonNull
  public final RecyclerView functions;

  @NonNull
  public final MaterialTextView functionsTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView infoTitle;

  @NonNull
  public final MaterialTextView location;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final MaterialTextView locationShowMap;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final ProgressBar moreProgress;

  @NonNull
  public final MaterialTextView organizer;

  @NonNull
  public final ConstraintLayout organizerContainer;

  @NonNull
  public final ImageView organizerIcon;

  @NonNull
  public final MaterialTextView organizerRating;

  @NonNull
  public final MaterialTextView period;

  @NonNull
  public final ConstraintLayout periodContainer;

  @NonNull
  public final ImageView periodIcon;

  @NonNull
  public final MaterialButton scrollToFunctions;

  /**
   * Unlike the other fields, this is a nested binding built from the view with ID skeleton, so
   * that view's own children are reached through it rather than through fields of this class.
   */
  @NonNull
  public final LayoutEventDetailsSkeletonBinding skeleton;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton visit;

  private FragmentEventBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView categories,
      @NonNull NestedScrollView content, @NonNull MaterialButton createVacancy,
      @NonNull MaterialButton createVariant, @NonNull MaterialTextView description,
      @NonNull MaterialTextView descriptionExpand, @NonNull MaterialTextView descriptionTitle,
      @NonNull RecyclerView documentsList, @NonNull MaterialTextView documentsTitle,
      @NonNull RecyclerView functions, @NonNull MaterialTextView functionsTitle,
      @NonNull ImageView image, @NonNull MaterialTextView infoTitle,
      @NonNull MaterialTextView location, @NonNull ConstraintLayout locationContainer,
      @NonNull ImageView locationIcon, @NonNull MaterialTextView locationShowMap,
      @NonNull MaterialButton more, @NonNull ProgressBar moreProgress,
      @NonNull MaterialTextView organizer, @NonNull ConstraintLayout organizerContainer,
      @NonNull ImageView organizerIcon, @NonNull MaterialTextView organizerRating,
      @NonNull MaterialTextView period, @NonNull ConstraintLayout periodContainer,
      @NonNull ImageView periodIcon, @NonNull MaterialButton scrollToFunctions,
      @NonNull LayoutEventDetailsSkeletonBinding skeleton, @NonNull MaterialTextView status,
      @NonNull ImageView statusIcon, @NonNull RecyclerView tags, @NonNull MaterialTextView title,
      @NonNull MaterialButton visit) {
    this.rootView = rootView;
    this.categories = categories;
    this.content = content;
    this.createVacancy = createVacancy;
    this.createVariant = createVariant;
    this.description = description;
    this.descriptionExpand = descriptionExpand;
    this.descriptionTitle = descriptionTitle;
    this.documentsList = documentsList;
    this.documentsTitle = documentsTitle;
    this.functions = functions;
    this.functionsTitle = functionsTitle;
    this.image = image;
    this.infoTitle = infoTitle;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.locationShowMap = locationShowMap;
    this.more = more;
    this.moreProgress = moreProgress;
    this.organizer = organizer;
    this.organizerContainer = organizerContainer;
    this.organizerIcon = organizerIcon;
    this.organizerRating = organizerRating;
    this.period = period;
    this.periodContainer = periodContainer;
    this.periodIcon = periodIcon;
    this.scrollToFunctions = scrollToFunctions;
    this.skeleton = skeleton;
    this.status = status;
    this.statusIcon = statusIcon;
    this.tags = tags;
    this.title = title;
    this.visit = visit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent. With a null parent and false, the root gets no layout
   * params from a container and stays detached until the caller places it in a hierarchy.
   */
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater returns
    // the parent instead of the inflated root, and bind needs the inflated root. Passing parent
    // still lets the inflater build layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    // Adding the view here rather than through the inflater keeps root pointing at the
    // fragment_event root while giving the same attached result.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all the required IDs, whether it came from inflate or
   * from elsewhere. The root must be a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step writes id first and then breaks out on null. Leaving the block skips the
    // constructor and falls through to the error after it. Lookups run in a fixed order, so when
    // two views are missing, the one checked first is reported. For example, a layout lacking both
    // more and visit reports more.
    missingId: {
      id = R.id.categories;
      // The generic result is cast to the declared type on assignment, so a view with the right ID
      // but an incompatible class fails with ClassCastException rather than null.
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_vacancy;
      MaterialButton createVacancy = ViewBindings.findChildViewById(rootView, id);
      if (createVacancy == null) {
        break missingId;
      }

      id = R.id.create_variant;
      MaterialButton createVariant = ViewBindings.findChildViewById(rootView, id);
      if (createVariant == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_expand;
      MaterialTextView descriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExpand == null) {
        break missingId;
      }

      id = R.id.description_title;
      MaterialTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.documents_list;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      id = R.id.documents_title;
      MaterialTextView documentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentsTitle == null) {
        break missingId;
      }

      id = R.id.functions;
      RecyclerView functions = ViewBindings.findChildViewById(rootView, id);
      if (functions == null) {
        break missingId;
      }

      id = R.id.functions_title;
      MaterialTextView functionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (functionsTitle == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.info_title;
      MaterialTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.location;
      MaterialTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_show_map;
      MaterialTextView locationShowMap = ViewBindings.findChildViewById(rootView, id);
      if (locationShowMap == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_progress;
      ProgressBar moreProgress = ViewBindings.findChildViewById(rootView, id);
      if (moreProgress == null) {
        break missingId;
      }

      id = R.id.organizer;
      MaterialTextView organizer = ViewBindings.findChildViewById(rootView, id);
      if (organizer == null) {
        break missingId;
      }

      id = R.id.organizer_container;
      ConstraintLayout organizerContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizerContainer == null) {
        break missingId;
      }

      id = R.id.organizer_icon;
      ImageView organizerIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizerIcon == null) {
        break missingId;
      }

      id = R.id.organizer_rating;
      MaterialTextView organizerRating = ViewBindings.findChildViewById(rootView, id);
      if (organizerRating == null) {
        break missingId;
      }

      id = R.id.period;
      MaterialTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.period_container;
      ConstraintLayout periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.period_icon;
      ImageView periodIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodIcon == null) {
        break missingId;
      }

      id = R.id.scrollToFunctions;
      MaterialButton scrollToFunctions = ViewBindings.findChildViewById(rootView, id);
      if (scrollToFunctions == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Fetched as a plain View, since the nested binding class, not this one, resolves its
      // children.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a real view,
      // and any exception it throws propagates out of this bind.
      LayoutEventDetailsSkeletonBinding binding_skeleton = LayoutEventDetailsSkeletonBinding.bind(skeleton);

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tags;
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visit;
      MaterialButton visit = ViewBindings.findChildViewById(rootView, id);
      if (visit == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order, since many neighbouring parameters share a type and a swap would still
      // compile.
      return new FragmentEventBinding((FrameLayout) rootView, categories, content, createVacancy,
          createVariant, description, descriptionExpand, descriptionTitle, documentsList,
          documentsTitle, functions, functionsTitle, image, infoTitle, location, locationContainer,
          locationIcon, locationShowMap, more, moreProgress, organizer, organizerContainer,
          organizerIcon, organizerRating, period, periodContainer, periodIcon, scrollToFunctions,
          binding_skeleton, status, statusIcon, tags, title, visit);
    }
    // getResourceName turns the failing ID into its full package:type/entry resource name, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view, whichever ID failed, surfaces as this same NullPointerException, with
    // only the message differing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a search-result event item rooted in a FrameLayout. It holds a shaped image and a title;
 * age, category and verified views, each with its own CardView container; a recommendation image;
 * and location, period and time rows, each made of a container, an icon and a text. inflate loads
 * the layout and defers to bind. bind resolves eighteen named children one by one and either
 * returns a binding holding all of them or throws for the first one missing. eventCard is not a
 * child but the root itself, so it and getRoot() return the same FrameLayout.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemSearchEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView age;

  @NonNull
  public final CardView ageContainer;

  @NonNull
  public final ImageView category;

  @NonNull
  public final CardView categoryContainer;

  /**
   * This is the same object as rootView: bind casts the root into this field rather than finding a
   * child.
   */
  @NonNull
  public final FrameLayout eventCard;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView location;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final MaterialTextView period;

  @NonNull
  public final ConstraintLayout periodContainer;

  @NonNull
  public final ImageView periodIcon;

  @NonNull
  public final ImageView recommendation;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ImageView verified;

  @NonNull
  public final CardView verifiedContainer;

  /**
   * The constructor is private, so a binding only comes from bind, after every argument has been
   * found non-null.
   */
  private LayoutItemSearchEventBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView age, @NonNull CardView ageContainer, @NonNull ImageView category,
      @NonNull CardView categoryContainer, @NonNull FrameLayout eventCard,
      @NonNull ShapeableImageView image, @NonNull MaterialTextView location,
      @NonNull ConstraintLayout locationContainer, @NonNull ImageView locationIcon,
      @NonNull MaterialTextView period, @NonNull ConstraintLayout periodContainer,
      @NonNull ImageView periodIcon, @NonNull ImageView recommendation,
      @NonNull MaterialTextView time, @NonNull ConstraintLayout timeContainer,
      @NonNull ImageView timeIcon, @NonNull MaterialTextView title, @NonNull ImageView verified,
      @NonNull CardView verifiedContainer) {
    this.rootView = rootView;
    this.age = age;
    this.ageContainer = ageContainer;
    this.category = category;
    this.categoryContainer = categoryContainer;
    this.eventCard = eventCard;
    this.image = image;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.period = period;
    this.periodContainer = periodContainer;
    this.periodIcon = periodIcon;
    this.recommendation = recommendation;
    this.time = time;
    this.timeContainer = timeContainer;
    this.timeIcon = timeIcon;
    this.title = title;
    this.verified = verified;
    this.verifiedContainer = verifiedContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSearchEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSearchEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent alone decides whether the root is
    // added.
    View root = inflater.inflate(R.layout.layout_item_search_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSearchEventBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in alphabetical order of the view names and stop at the first null, leaving id
    // on that name.
    missingId: {
      id = R.id.age;
      MaterialTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      // Each container is looked up right after its content, so a missing age_container is
      // reported only once age itself was found.
      id = R.id.age_container;
      CardView ageContainer = ViewBindings.findChildViewById(rootView, id);
      if (ageContainer == null) {
        break missingId;
      }

      id = R.id.category;
      ImageView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.category_container;
      CardView categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      // eventCard needs no lookup and cannot be missing. Casting here means a root that is not a
      // FrameLayout throws ClassCastException after the age and category views were found but
      // before image and the later views are searched.
      FrameLayout eventCard = (FrameLayout) rootView;

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location;
      MaterialTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // Each row's container, icon and text are checked separately, so a layout with a location
      // text but no location_icon still fails the bind.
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

      id = R.id.recommendation;
      ImageView recommendation = ViewBindings.findChildViewById(rootView, id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      // title is searched after the three rows, so a layout missing both time_icon and title
      // reports time_icon.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verified;
      ImageView verified = ViewBindings.findChildViewById(rootView, id);
      if (verified == null) {
        break missingId;
      }

      // This is the last of eighteen lookups; getting past it means every named child exists.
      id = R.id.verified_container;
      CardView verifiedContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifiedContainer == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as eventCard.
      return new LayoutItemSearchEventBinding((FrameLayout) rootView, age, ageContainer, category,
          categoryContainer, eventCard, image, location, locationContainer, locationIcon, period,
          periodContainer, periodIcon, recommendation, time, timeContainer, timeIcon, title, verified,
          verifiedContainer);
    }
    // Reached only through a break. For example, with every view up to period_icon found but
    // recommendation missing, id is R.id.recommendation and the message ends in id/recommendation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

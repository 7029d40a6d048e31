/*
 * Binds a shimmer version of the recommended event card, rooted in a FrameLayout, with five plain
 * View fields plus the root exposed again as cardViewNearbyEvent. inflate turns the layout
 * resource into views and hands the root to bind. bind casts the root first, then searches for
 * five ids in order. It constructs the binding only after all five are found and throws otherwise.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemHomeRecommendedEventShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final FrameLayout cardViewNearbyEvent;

  @NonNull
  public final View image;

  @NonNull
  public final View locationContainer;

  @NonNull
  public final View periodContainer;

  @NonNull
  public final View timeContainer;

  @NonNull
  public final View title;

  private LayoutItemHomeRecommendedEventShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardViewNearbyEvent, @NonNull View image,
      @NonNull View locationContainer, @NonNull View periodContainer, @NonNull View timeContainer,
      @NonNull View title) {
    this.rootView = rootView;
    this.cardViewNearbyEvent = cardViewNearbyEvent;
    this.image = image;
    this.locationContainer = locationContainer;
    this.periodContainer = periodContainer;
    this.timeContainer = timeContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeRecommendedEventShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeRecommendedEventShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. addView below attaches when requested and
    // throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_item_home_recommended_event_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeRecommendedEventShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException at once, before the missing-id check can run.
      FrameLayout cardViewNearbyEvent = (FrameLayout) rootView;

      // The remaining ids are tried in the order image, location_container, period_container,
      // time_container, title. id is set before each, so a break reports the first absent one.
      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location_container;
      View locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.period_container;
      View periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.time_container;
      View timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemHomeRecommendedEventShimmerBinding((FrameLayout) rootView,
          cardViewNearbyEvent, image, locationContainer, periodContainer, timeContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated layout_item_home_actual_shimmer tree and keeps its root and six descendants
 * as plain View fields, so callers reach them without further lookups. Either inflate overload
 * inflates the layout detached, adds it to the parent only on request, then hands the root to
 * bind. bind resolves every child by id and throws a NullPointerException naming the first id it
 * could not find; on success the returned object holds fixed final references.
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

public final class LayoutItemHomeActualShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind stores the root itself here, so getRoot() and this field
   * return one view under two names.
   */
  @NonNull
  public final FrameLayout cardViewNearbyEvent;

  @NonNull
  public final View image;

  @NonNull
  public final View locationAddress;

  @NonNull
  public final View locationIcon;

  @NonNull
  public final View periodIcon;

  @NonNull
  public final View periodText;

  @NonNull
  public final View title;

  private LayoutItemHomeActualShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardViewNearbyEvent, @NonNull View image,
      @NonNull View locationAddress, @NonNull View locationIcon, @NonNull View periodIcon,
      @NonNull View periodText, @NonNull View title) {
    this.rootView = rootView;
    this.cardViewNearbyEvent = cardViewNearbyEvent;
    this.image = image;
    this.locationAddress = locationAddress;
    this.locationIcon = locationIcon;
    this.periodIcon = periodIcon;
    this.periodText = periodText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeActualShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeActualShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachment is
    // left to addView below so that bind receives the inflated root.
    View root = inflater.inflate(R.layout.layout_item_home_actual_shimmer, parent, false);
    // When attachToParent is true, parent must be non-null or addView is invoked on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeActualShimmerBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException instead of the missing-id message.
    FrameLayout cardViewNearbyEvent = (FrameLayout) rootView;

    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing child;
    // checks run in the order image, location_address, location_icon, period_icon, period_text,
    // title.
    missingId: {
      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location_address;
      View locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_icon;
      View locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.period_icon;
      View periodIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodIcon == null) {
        break missingId;
      }

      id = R.id.period_text;
      View periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemHomeActualShimmerBinding((FrameLayout) rootView, cardViewNearbyEvent,
          image, locationAddress, locationIcon, periodIcon, periodText, title);
    }
    // Converts the numeric id to its resource name for the message, e.g. ru.melrero:id/period_text
    // when only periodText was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

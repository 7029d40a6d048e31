/*
 * Binds a placeholder tree inflated from layout_item_events_search_map_skeleton whose root is a
 * ShimmerFrameLayout. Every child field is a plain View, so bind fails only when an ID is absent,
 * never on a widget type. inflate always inflates without attaching, optionally adds the root to
 * the parent, then calls bind, which either returns a fully filled instance or throws a
 * NullPointerException naming the first missing ID.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.melrero.R;

public final class LayoutItemEventsSearchMapSkeletonBinding implements ViewBinding {
  /**
   * The ShimmerFrameLayout root, returned unchanged by getRoot.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View btn;

  @NonNull
  public final View image;

  /**
   * IDs such as period_container, time_container and title also appear in other layouts; lookups
   * search only inside this rootView, so those other views are never picked up here.
   */
  @NonNull
  public final View periodContainer;

  @NonNull
  public final View subtitle;

  @NonNull
  public final View timeContainer;

  @NonNull
  public final View title;

  private LayoutItemEventsSearchMapSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View btn, @NonNull View image, @NonNull View periodContainer,
      @NonNull View subtitle, @NonNull View timeContainer, @NonNull View title) {
    this.rootView = rootView;
    this.btn = btn;
    this.image = image;
    this.periodContainer = periodContainer;
    this.subtitle = subtitle;
    this.timeContainer = timeContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEventsSearchMapSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEventsSearchMapSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so the returned view is the new root, which bind needs; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_item_events_search_map_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ShimmerFrameLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutItemEventsSearchMapSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if btn is missing, the break runs at once, id is R.id.btn, and none of the other
      // five IDs is searched.
      id = R.id.btn;
      View btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.period_container;
      View periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      View subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      return new LayoutItemEventsSearchMapSkeletonBinding((ShimmerFrameLayout) rootView, btn, image,
          periodContainer, subtitle, timeContainer, title);
    }
    // Throws Resources.NotFoundException instead if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

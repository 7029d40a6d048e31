/*
 * Binds the notification settings skeleton layout. Its ShimmerFrameLayout root is both the root
 * and the mainNotificationsSettingsSkeletonShimmer field, and one LinearLayout child is found by
 * id. inflate delegates to bind after inflating and optionally attaching. bind throws with the
 * child's resource name if that child is missing, so both public fields are non-null on any
 * returned binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.melrero.R;

public final class LayoutNotificationsSettingsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final ShimmerFrameLayout mainNotificationsSettingsSkeletonShimmer;

  /**
   * The only view bind finds by id. It must exist in the layout, or bind throws.
   */
  @NonNull
  public final LinearLayout skeletonItemsContainer;

  private LayoutNotificationsSettingsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout mainNotificationsSettingsSkeletonShimmer,
      @NonNull LinearLayout skeletonItemsContainer) {
    this.rootView = rootView;
    this.mainNotificationsSettingsSkeletonShimmer = mainNotificationsSettingsSkeletonShimmer;
    this.skeletonItemsContainer = skeletonItemsContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationsSettingsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationsSettingsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the shimmer root, and parent is used only for
    // layout params. Attaching follows only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_notifications_settings_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationsSettingsSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up, so it cannot be missing. This cast throws
      // ClassCastException if the root is not a ShimmerFrameLayout.
      ShimmerFrameLayout mainNotificationsSettingsSkeletonShimmer = (ShimmerFrameLayout) rootView;

      // id is set before the lookup, so a missing container leaves id at
      // R.id.skeleton_items_container for the message below.
      id = R.id.skeleton_items_container;
      LinearLayout skeletonItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItemsContainer == null) {
        break missingId;
      }

      return new LayoutNotificationsSettingsSkeletonBinding((ShimmerFrameLayout) rootView,
          mainNotificationsSettingsSkeletonShimmer, skeletonItemsContainer);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

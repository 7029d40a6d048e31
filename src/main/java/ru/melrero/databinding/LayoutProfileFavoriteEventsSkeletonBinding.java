/*
 * Wraps the favorite-events skeleton layout, whose root view is itself the shimmer container, so
 * `rootView` and the one public field hold the same ShimmerFrameLayout. Both `inflate` overloads
 * build the view tree from the layout resource and pass it to `bind`. `bind` checks the root for
 * null, casts it and builds the wrapper, with no child lookups. Callers then reach the shimmer
 * through the field.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.melrero.R;

public final class LayoutProfileFavoriteEventsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as `rootView`; the layout exposes its root under this name too.
   */
  @NonNull
  public final ShimmerFrameLayout profileEventFavoritesSkeletonShimmer;

  private LayoutProfileFavoriteEventsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout profileEventFavoritesSkeletonShimmer) {
    this.rootView = rootView;
    this.profileEventFavoritesSkeletonShimmer = profileEventFavoritesSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileFavoriteEventsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileFavoriteEventsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attachment waits for the flag.
    // This way a root is never added twice.
    View root = inflater.inflate(R.layout.layout_profile_favorite_events_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileFavoriteEventsSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the given view is not a ShimmerFrameLayout. It needs
    // no id lookup, because the only view exposed is the root.
    ShimmerFrameLayout profileEventFavoritesSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutProfileFavoriteEventsSkeletonBinding((ShimmerFrameLayout) rootView,
        profileEventFavoritesSkeletonShimmer);
  }
}

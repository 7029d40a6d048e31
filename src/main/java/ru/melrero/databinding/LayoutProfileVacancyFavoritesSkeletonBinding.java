/*
 * Wraps the vacancy favorites skeleton layout, whose root is the ShimmerFrameLayout itself.
 * `rootView` and the public shimmer field therefore hold the same object. The `inflate` overloads
 * create the tree from the layout resource and finish through `bind`. `bind` checks the root for
 * null, casts it and builds the wrapper, with no child lookups.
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

public final class LayoutProfileVacancyFavoritesSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as `rootView`, exposed under the shimmer's own name.
   */
  @NonNull
  public final ShimmerFrameLayout profileVacancyFavoritesSkeletonShimmer;

  private LayoutProfileVacancyFavoritesSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout profileVacancyFavoritesSkeletonShimmer) {
    this.rootView = rootView;
    this.profileVacancyFavoritesSkeletonShimmer = profileVacancyFavoritesSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileVacancyFavoritesSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileVacancyFavoritesSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; adding the view to it depends on `attachToParent`.
    View root = inflater.inflate(R.layout.layout_profile_vacancy_favorites_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileVacancyFavoritesSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the root is not a ShimmerFrameLayout. No lookup
    // happens, because the root is the only view exposed.
    ShimmerFrameLayout profileVacancyFavoritesSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutProfileVacancyFavoritesSkeletonBinding((ShimmerFrameLayout) rootView,
        profileVacancyFavoritesSkeletonShimmer);
  }
}

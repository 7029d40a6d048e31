/*
 * Wraps the vacancies skeleton layout, whose root is a ShimmerFrameLayout exposed both through
 * getRoot and as vacanciesSkeletonShimmer. The one-argument inflate delegates with no parent. The
 * three-argument form inflates, optionally attaches, and then bind casts the root and builds the
 * holder.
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

public final class LayoutVacanciesSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout vacanciesSkeletonShimmer;

  private LayoutVacanciesSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout vacanciesSkeletonShimmer) {
    this.rootView = rootView;
    this.vacanciesSkeletonShimmer = vacanciesSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacanciesSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacanciesSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the inflater from adding the view; the parent still supplies layout
    // params, and addView does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vacancies_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacanciesSkeletonBinding bind(@NonNull View rootView) {
    // A null view is rejected up front with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ShimmerFrameLayout vacanciesSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutVacanciesSkeletonBinding((ShimmerFrameLayout) rootView,
        vacanciesSkeletonShimmer);
  }
}

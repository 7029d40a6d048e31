/*
 * Wraps the requests skeleton layout, whose only bound view is its ShimmerFrameLayout root;
 * inflate creates the view from the layout resource and bind casts it, with no child lookups.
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

public final class LayoutRequestsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout requestsSkeletonShimmer;

  private LayoutRequestsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout requestsSkeletonShimmer) {
    this.rootView = rootView;
    this.requestsSkeletonShimmer = requestsSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_requests_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestsSkeletonBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds in Java and would otherwise leave the
    // binding holding null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout throws ClassCastException here;
    // requestsSkeletonShimmer and rootView end up as the same object.
    ShimmerFrameLayout requestsSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutRequestsSkeletonBinding((ShimmerFrameLayout) rootView, requestsSkeletonShimmer);
  }
}

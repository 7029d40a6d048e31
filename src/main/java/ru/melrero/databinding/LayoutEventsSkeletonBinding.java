/*
 * Wraps the inflated events skeleton layout, whose single root view is a ShimmerFrameLayout, so
 * callers reach it through a typed field instead of looking it up. Both inflate overloads end in
 * bind, which casts the root and builds the holder. The root is exposed both through getRoot and
 * through eventsSkeletonShimmer.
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

public final class LayoutEventsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout eventsSkeletonShimmer;

  private LayoutEventsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout eventsSkeletonShimmer) {
    this.rootView = rootView;
    this.eventsSkeletonShimmer = eventsSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it, and attaching
    // happens in the next step; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_events_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventsSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the shimmer field are the same object, and a root of any other type throws
    // ClassCastException here.
    ShimmerFrameLayout eventsSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutEventsSkeletonBinding((ShimmerFrameLayout) rootView, eventsSkeletonShimmer);
  }
}

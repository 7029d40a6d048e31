/*
 * Binds the fragment_events_map_skeleton layout, whose root is itself a ShimmerFrameLayout, so no
 * child lookups are needed. bind checks for null, casts the root, and stores the same object in
 * both rootView and shimmer.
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

public final class FragmentEventsMapSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView, exposed publicly so callers can reach the shimmer view without
   * going through getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private FragmentEventsMapSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsMapSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsMapSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_events_map_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsMapSkeletonBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave both fields null, so a null root is rejected up front
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    return new FragmentEventsMapSkeletonBinding((ShimmerFrameLayout) rootView, shimmer);
  }
}

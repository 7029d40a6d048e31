/*
 * Binds the notifications skeleton layout, whose root is a ShimmerFrameLayout. bind does no child
 * search: it casts the root and keeps that one object as both the root and
 * notificationsSkeletonShimmer, so getRoot and the field always return the same view.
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

public final class LayoutNotificationsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView, offered as a public field for direct access to the shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout notificationsSkeletonShimmer;

  private LayoutNotificationsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout notificationsSkeletonShimmer) {
    this.rootView = rootView;
    this.notificationsSkeletonShimmer = notificationsSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the shimmer root that bind expects. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_notifications_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationsSkeletonBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored in both fields, because no
    // lookup would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    ShimmerFrameLayout notificationsSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutNotificationsSkeletonBinding((ShimmerFrameLayout) rootView,
        notificationsSkeletonShimmer);
  }
}

/*
 * Binds the knowledge-base section skeleton layout, whose root view is itself a
 * ShimmerFrameLayout. bind searches for no children: it casts the root and stores that same object
 * both as the private root and as notificationsSkeletonShimmer, so the two references are always
 * identical.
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

public final class LayoutKnowledgeBaseSectionSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView, made public so callers can reach the shimmer without calling
   * getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout notificationsSkeletonShimmer;

  private LayoutKnowledgeBaseSectionSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static LayoutKnowledgeBaseSectionSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKnowledgeBaseSectionSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the shimmer root that bind casts. Attaching
    // is done separately only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_knowledge_base_section_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKnowledgeBaseSectionSkeletonBinding bind(@NonNull View rootView) {
    // No id lookup runs in this bind, so without this check a null root would pass both casts and
    // be stored as both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    ShimmerFrameLayout notificationsSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutKnowledgeBaseSectionSkeletonBinding((ShimmerFrameLayout) rootView,
        notificationsSkeletonShimmer);
  }
}

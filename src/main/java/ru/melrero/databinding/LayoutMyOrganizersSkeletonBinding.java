/*
 * Binds the organizers skeleton layout, whose root view is a ShimmerFrameLayout. bind casts that
 * root and stores the one object both as the private root and as the public
 * organizersSkeletonShimmer field, with no child lookups and no missing-id path.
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

public final class LayoutMyOrganizersSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same instance as rootView, exposed as a public field.
   */
  @NonNull
  public final ShimmerFrameLayout organizersSkeletonShimmer;

  private LayoutMyOrganizersSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout organizersSkeletonShimmer) {
    this.rootView = rootView;
    this.organizersSkeletonShimmer = organizersSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyOrganizersSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyOrganizersSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back for bind. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_organizers_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyOrganizersSkeletonBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding holding nulls, so a null root is rejected
    // here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    ShimmerFrameLayout organizersSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutMyOrganizersSkeletonBinding((ShimmerFrameLayout) rootView,
        organizersSkeletonShimmer);
  }
}

/*
 * Binds the organization skeleton layout, whose root view is itself a ShimmerFrameLayout, so bind
 * does no child lookups. bind checks the argument for null and casts the root. rootView and the
 * public shimmer field then refer to the same object. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind.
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

public final class LayoutOrganizationSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout organizationSkeletonShimmer;

  private LayoutOrganizationSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout organizationSkeletonShimmer) {
    this.rootView = rootView;
    this.organizationSkeletonShimmer = organizationSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizationSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root itself, which bind casts.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_organization_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationSkeletonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    ShimmerFrameLayout organizationSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutOrganizationSkeletonBinding((ShimmerFrameLayout) rootView,
        organizationSkeletonShimmer);
  }
}

/*
 * Binds the organizations skeleton layout, whose root is a ShimmerFrameLayout with no looked-up
 * children. bind only rejects null and casts the root. So rootView and the
 * organizationsSkeletonShimmer field are the same object. The inflate overloads inflate the
 * layout, optionally attach it to the given parent, and then call bind.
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

public final class LayoutOrganizationsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout organizationsSkeletonShimmer;

  private LayoutOrganizationsSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout organizationsSkeletonShimmer) {
    this.rootView = rootView;
    this.organizationsSkeletonShimmer = organizationsSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizationsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached and has no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the shimmer root itself, which bind relies on.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_organizations_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationsSkeletonBinding bind(@NonNull View rootView) {
    // The parameter annotation does not stop null at run time, so null is caught here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ShimmerFrameLayout.
    ShimmerFrameLayout organizationsSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutOrganizationsSkeletonBinding((ShimmerFrameLayout) rootView,
        organizationsSkeletonShimmer);
  }
}

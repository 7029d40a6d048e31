/*
 * Binds the organizers skeleton layout, whose root view is a ShimmerFrameLayout and has no
 * looked-up children. bind checks for null and casts that root. Both rootView and
 * organizersSkeletonShimmer end up holding the same object. The inflate overloads inflate the
 * layout, optionally attach it, and hand the root to bind.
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

public final class LayoutOrganizersSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout organizersSkeletonShimmer;

  private LayoutOrganizersSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static LayoutOrganizersSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizersSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the root itself, which bind casts.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_organizers_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizersSkeletonBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a null argument is stopped here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShimmerFrameLayout makes this cast throw ClassCastException.
    ShimmerFrameLayout organizersSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutOrganizersSkeletonBinding((ShimmerFrameLayout) rootView,
        organizersSkeletonShimmer);
  }
}

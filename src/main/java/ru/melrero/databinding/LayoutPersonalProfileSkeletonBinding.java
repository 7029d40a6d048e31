/*
 * Binds the personal profile skeleton layout, whose root is itself a ShimmerFrameLayout, so no
 * children are looked up. bind checks the argument for null and casts the root. rootView and the
 * mainProfileMeSkeletonShimmer field therefore refer to the same object. The inflate overloads
 * inflate the layout, optionally attach it to the given parent, and pass the root to bind.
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

public final class LayoutPersonalProfileSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout mainProfileMeSkeletonShimmer;

  private LayoutPersonalProfileSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout mainProfileMeSkeletonShimmer) {
    this.rootView = rootView;
    this.mainProfileMeSkeletonShimmer = mainProfileMeSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalProfileSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalProfileSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the shimmer root, which bind casts. Attaching
    // happens below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.layout_personal_profile_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalProfileSkeletonBinding bind(@NonNull View rootView) {
    // Annotations do not block null at run time, so a null argument throws a NullPointerException
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root of another class fails this cast with ClassCastException.
    ShimmerFrameLayout mainProfileMeSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutPersonalProfileSkeletonBinding((ShimmerFrameLayout) rootView,
        mainProfileMeSkeletonShimmer);
  }
}

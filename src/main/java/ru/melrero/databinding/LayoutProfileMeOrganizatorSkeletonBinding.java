/*
 * Wraps the organizator skeleton layout for the personal profile. Its root is the
 * ShimmerFrameLayout itself, so `rootView` and the public shimmer field are one object. The
 * `inflate` overloads create the tree from the layout resource and pass it to `bind`. `bind`
 * rejects a null root, casts it and builds the wrapper, without searching for any child by id.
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

public final class LayoutProfileMeOrganizatorSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Identical to `rootView`; this is the name under which callers reach the shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout personalProfileOrganizatorSkeletonShimmer;

  private LayoutProfileMeOrganizatorSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout personalProfileOrganizatorSkeletonShimmer) {
    this.rootView = rootView;
    this.personalProfileOrganizatorSkeletonShimmer = personalProfileOrganizatorSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileMeOrganizatorSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root gets no container-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMeOrganizatorSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the flag, so with `attachToParent` false the caller must add the
    // returned root itself.
    View root = inflater.inflate(R.layout.layout_profile_me_organizator_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMeOrganizatorSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException when the root is not a ShimmerFrameLayout. No lookup is
    // needed, since the root is the only exposed view.
    ShimmerFrameLayout personalProfileOrganizatorSkeletonShimmer = (ShimmerFrameLayout) rootView;

    return new LayoutProfileMeOrganizatorSkeletonBinding((ShimmerFrameLayout) rootView,
        personalProfileOrganizatorSkeletonShimmer);
  }
}

/*
 * Binds the home skeleton layout: a LinearLayout root exposed as homeSkeletonContainer, and a
 * ShimmerFrameLayout found under it by id. inflate passes the new root to bind, which fails with a
 * NullPointerException naming the id if the shimmer view is absent.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.melrero.R;

public final class LayoutHomeSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeSkeletonContainer;

  @NonNull
  public final ShimmerFrameLayout homeSkeletonShimmer;

  private LayoutHomeSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeSkeletonContainer,
      @NonNull ShimmerFrameLayout homeSkeletonShimmer) {
    this.rootView = rootView;
    this.homeSkeletonContainer = homeSkeletonContainer;
    this.homeSkeletonShimmer = homeSkeletonShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added separately below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSkeletonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, and it is cast first, so a root that is not a
      // LinearLayout throws ClassCastException before the child lookup runs.
      LinearLayout homeSkeletonContainer = (LinearLayout) rootView;

      id = R.id.home_skeleton_shimmer;
      // Only this one child is looked up; if it is missing, id still holds home_skeleton_shimmer,
      // so the break reports that name.
      ShimmerFrameLayout homeSkeletonShimmer = ViewBindings.findChildViewById(rootView, id);
      if (homeSkeletonShimmer == null) {
        break missingId;
      }

      return new LayoutHomeSkeletonBinding((LinearLayout) rootView, homeSkeletonContainer,
          homeSkeletonShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

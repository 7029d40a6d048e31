/*
 * Binds layout_item_home_invites_shimmer, whose root is a ShimmerFrameLayout, either through its
 * own inflate or by bind on a view included elsewhere; LayoutItemHomeInvitesBinding.bind uses the
 * second path for its shimmer field.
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

public final class LayoutItemHomeInvitesShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The same object as rootView, so shimmer and getRoot() refer to one view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private LayoutItemHomeInvitesShimmerBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static LayoutItemHomeInvitesShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeInvitesShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_invites_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeInvitesShimmerBinding bind(@NonNull View rootView) {
    // The only null guard, since no child lookup runs; a null from a caller fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given view, for example an include whose layout changed,
    // is not a ShimmerFrameLayout.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    return new LayoutItemHomeInvitesShimmerBinding((ShimmerFrameLayout) rootView, shimmer);
  }
}

/*
 * Binds the general profile skeleton: a ShimmerFrameLayout root with a MaterialTextView title
 * found inside it. `inflate` builds the tree from the layout resource and hands it to `bind`.
 * `bind` searches the root for the title id and takes the root itself as the shimmer. A missing
 * title ends in an exception that names its resource. The root and `profileSkeletonShimmer` are
 * the same object, so a change through one shows through the other.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutProfileSkeletonBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final MaterialTextView profileInfoTitle;

  /**
   * Always the root view itself, not a separate child.
   */
  @NonNull
  public final ShimmerFrameLayout profileSkeletonShimmer;

  private LayoutProfileSkeletonBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull MaterialTextView profileInfoTitle,
      @NonNull ShimmerFrameLayout profileSkeletonShimmer) {
    this.rootView = rootView;
    this.profileInfoTitle = profileInfoTitle;
    this.profileSkeletonShimmer = profileSkeletonShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters only; it gains the view only when `attachToParent` is
    // true.
    View root = inflater.inflate(R.layout.layout_profile_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileSkeletonBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.profile_info_title;
      // The title is the only child searched for, so it is the only id that can be reported
      // missing.
      MaterialTextView profileInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoTitle == null) {
        break missingId;
      }

      // The root is reused as the shimmer, with no lookup. A root of another class throws
      // ClassCastException here, after the title check has passed.
      ShimmerFrameLayout profileSkeletonShimmer = (ShimmerFrameLayout) rootView;

      return new LayoutProfileSkeletonBinding((ShimmerFrameLayout) rootView, profileInfoTitle,
          profileSkeletonShimmer);
    }
    // Builds the message from the full resource name of the missing title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_item_friend_with_action_shimmer layout: a ShimmerFrameLayout root with five
 * placeholder children typed as plain View. It is used on its own through inflate, and also nested
 * by LayoutItemFriendWithActionBinding.bind, which calls bind here on a view found inside the
 * larger layout. In both cases bind checks the five ids in a fixed order before constructing.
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

import ru.melrero.R;

/**
 * All five placeholder fields and the root are final and are set once by the constructor.
 */
public final class LayoutItemFriendWithActionShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Plain View fields accept any view class, so only the root cast in bind can fail on type.
   */
  @NonNull
  public final View acceptShimmer;

  @NonNull
  public final View avatarShimmer;

  @NonNull
  public final View nameShimmer;

  @NonNull
  public final View rejectShimmer;

  @NonNull
  public final View scoreShimmer;

  private LayoutItemFriendWithActionShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View acceptShimmer, @NonNull View avatarShimmer, @NonNull View nameShimmer,
      @NonNull View rejectShimmer, @NonNull View scoreShimmer) {
    this.rootView = rootView;
    this.acceptShimmer = acceptShimmer;
    this.avatarShimmer = avatarShimmer;
    this.nameShimmer = nameShimmer;
    this.rejectShimmer = rejectShimmer;
    this.scoreShimmer = scoreShimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFriendWithActionShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFriendWithActionShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_friend_with_action_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFriendWithActionShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.accept_shimmer;
      View acceptShimmer = ViewBindings.findChildViewById(rootView, id);
      if (acceptShimmer == null) {
        break missingId;
      }

      id = R.id.avatar_shimmer;
      View avatarShimmer = ViewBindings.findChildViewById(rootView, id);
      if (avatarShimmer == null) {
        break missingId;
      }

      id = R.id.name_shimmer;
      View nameShimmer = ViewBindings.findChildViewById(rootView, id);
      if (nameShimmer == null) {
        break missingId;
      }

      id = R.id.reject_shimmer;
      View rejectShimmer = ViewBindings.findChildViewById(rootView, id);
      if (rejectShimmer == null) {
        break missingId;
      }

      id = R.id.score_shimmer;
      View scoreShimmer = ViewBindings.findChildViewById(rootView, id);
      if (scoreShimmer == null) {
        break missingId;
      }

      // The cast requires the root to be a ShimmerFrameLayout. When this is called from the outer
      // binding, that means the view with id shimmer must be one.
      return new LayoutItemFriendWithActionShimmerBinding((ShimmerFrameLayout) rootView,
          acceptShimmer, avatarShimmer, nameShimmer, rejectShimmer, scoreShimmer);
    }
    // The message names the first missing placeholder; for example, with name_shimmer and
    // score_shimmer both absent, it reports id/name_shimmer, because that is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_item_friend_shimmer layout, whose root is a ShimmerFrameLayout, to three child
 * views typed only as plain View. The inflate overloads create the tree and call bind. bind looks
 * up avatar, crm_accept_item_id and name in that order before building the instance.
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
 * getRoot returns the ShimmerFrameLayout itself, so callers can drive the shimmer effect on the
 * whole item through it.
 */
public final class LayoutItemFriendShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * The children are typed as View, so bind accepts any view class under these ids and no cast of
   * the children can fail.
   */
  @NonNull
  public final View avatar;

  @NonNull
  public final View crmAcceptItemId;

  @NonNull
  public final View name;

  private LayoutItemFriendShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View avatar, @NonNull View crmAcceptItemId, @NonNull View name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.crmAcceptItemId = crmAcceptItemId;
    this.name = name;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFriendShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFriendShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_friend_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFriendShimmerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_id;
      View crmAcceptItemId = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemId == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast is the only type check here and needs the passed view to be a
      // ShimmerFrameLayout.
      return new LayoutItemFriendShimmerBinding((ShimmerFrameLayout) rootView, avatar,
          crmAcceptItemId, name);
    }
    // The message names the first id that was not found; for example, a missing crm_accept_item_id
    // with avatar present gives id/crm_accept_item_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

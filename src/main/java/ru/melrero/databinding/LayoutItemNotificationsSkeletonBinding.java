/*
 * Wraps a notification row placeholder layout whose root is a ConstraintLayout and which holds
 * three child views. Both inflate overloads build the view tree and then hand the root to bind.
 * bind looks up each child by id and keeps it in a final field. A binding is therefore created
 * only when every child was found; otherwise bind throws a NullPointerException naming the first
 * id it could not resolve.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemNotificationsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View notificationsSkeletonItemAvatar;

  @NonNull
  public final View notificationsSkeletonItemSubtitle;

  @NonNull
  public final View notificationsSkeletonItemTitle;

  private LayoutItemNotificationsSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View notificationsSkeletonItemAvatar,
      @NonNull View notificationsSkeletonItemSubtitle,
      @NonNull View notificationsSkeletonItemTitle) {
    this.rootView = rootView;
    this.notificationsSkeletonItemAvatar = notificationsSkeletonItemAvatar;
    this.notificationsSkeletonItemSubtitle = notificationsSkeletonItemSubtitle;
    this.notificationsSkeletonItemTitle = notificationsSkeletonItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNotificationsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNotificationsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build the root's layout params from the parent's
    // type. Passing false keeps the view detached, so the explicit addView below does the
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_item_notifications_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNotificationsSkeletonBinding bind(@NonNull View rootView) {
    // The lookups run avatar, subtitle, title, and id is overwritten before each one. After a
    // break, id therefore names the first missing view: if only the title is absent, id equals
    // R.id.notifications_skeleton_item_title when the message is built.
    int id;
    missingId: {
      id = R.id.notifications_skeleton_item_avatar;
      View notificationsSkeletonItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSkeletonItemAvatar == null) {
        break missingId;
      }

      id = R.id.notifications_skeleton_item_subtitle;
      View notificationsSkeletonItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSkeletonItemSubtitle == null) {
        break missingId;
      }

      id = R.id.notifications_skeleton_item_title;
      View notificationsSkeletonItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSkeletonItemTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, and only after all three lookups have succeeded.
      return new LayoutItemNotificationsSkeletonBinding((ConstraintLayout) rootView,
          notificationsSkeletonItemAvatar, notificationsSkeletonItemSubtitle,
          notificationsSkeletonItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

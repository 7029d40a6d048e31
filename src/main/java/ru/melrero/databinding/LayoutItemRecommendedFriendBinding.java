/*
 * Inflates one layout with a FrameLayout root and binds five descendants to public final fields: a
 * LinearLayout, an ImageView, a ShapeableImageView and two MaterialTextViews. bind finds them by
 * id in a fixed order and throws a NullPointerException naming the first absent one. Both inflate
 * overloads end in bind, and the private constructor only stores what bind found.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemRecommendedFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout friendAction;

  @NonNull
  public final ImageView friendActionIcon;

  @NonNull
  public final MaterialTextView friendActionTitle;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView name;

  /**
   * Reached only from bind, after all five lookups proved non-null.
   */
  private LayoutItemRecommendedFriendBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout friendAction, @NonNull ImageView friendActionIcon,
      @NonNull MaterialTextView friendActionTitle, @NonNull ShapeableImageView image,
      @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.friendAction = friendAction;
    this.friendActionIcon = friendActionIcon;
    this.friendActionTitle = friendActionTitle;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendedFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommendedFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated FrameLayout rather than parent, which bind requires.
    // parent only provides the root's layout params, and the manual addView needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_recommended_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendedFriendBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // Checks run in the order friend_action, friend_action_icon, friend_action_title, image, name.
    // The first null breaks out with id still on that lookup.
    missingId: {
      id = R.id.friend_action;
      LinearLayout friendAction = ViewBindings.findChildViewById(rootView, id);
      if (friendAction == null) {
        break missingId;
      }

      id = R.id.friend_action_icon;
      ImageView friendActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendActionIcon == null) {
        break missingId;
      }

      id = R.id.friend_action_title;
      MaterialTextView friendActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (friendActionTitle == null) {
        break missingId;
      }

      id = R.id.image;
      // A view with this id that is not a ShapeableImageView throws ClassCastException at this
      // assignment.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutItemRecommendedFriendBinding((FrameLayout) rootView, friendAction,
          friendActionIcon, friendActionTitle, image, name);
    }
    // For example, a missing name view gives a message ending in id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

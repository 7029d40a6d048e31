/*
 * Wraps the layout_item_post layout, a LinearLayout root with eleven required children: image
 * views, text views, a LinearLayout named like and a ConstraintLayout container. inflate builds
 * the root and bind resolves each child by id in declaration order. bind passes them all to the
 * private constructor, so a returned instance has no null field. The first id that matches no view
 * ends binding with a NullPointerException carrying that id's resource name.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ImageView friendAction;

  @NonNull
  public final ImageView image;

  /**
   * The like container is bound as its own LinearLayout, separate from likeCount and likeHeart, so
   * it can be handled apart from the count text and heart icon.
   */
  @NonNull
  public final LinearLayout like;

  @NonNull
  public final MaterialTextView likeCount;

  @NonNull
  public final ImageView likeHeart;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView type;

  @NonNull
  public final ConstraintLayout volunteerContainer;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private LayoutItemPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull MaterialTextView date, @NonNull MaterialTextView description,
      @NonNull ImageView friendAction, @NonNull ImageView image, @NonNull LinearLayout like,
      @NonNull MaterialTextView likeCount, @NonNull ImageView likeHeart,
      @NonNull MaterialTextView name, @NonNull MaterialTextView type,
      @NonNull ConstraintLayout volunteerContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.description = description;
    this.friendAction = friendAction;
    this.image = image;
    this.like = like;
    this.likeCount = likeCount;
    this.likeHeart = likeHeart;
    this.name = name;
    this.type = type;
    this.volunteerContainer = volunteerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so the inflater returns the root itself, which bind
    // needs; attaching follows by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPostBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it identifies the first of the eleven
    // children that was not found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // A view under this id that is not an ImageView fails the generic cast with
      // ClassCastException rather than being treated as missing.
      id = R.id.friend_action;
      ImageView friendAction = ViewBindings.findChildViewById(rootView, id);
      if (friendAction == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like;
      LinearLayout like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_count;
      MaterialTextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.like_heart;
      ImageView likeHeart = ViewBindings.findChildViewById(rootView, id);
      if (likeHeart == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.type;
      MaterialTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.volunteer_container;
      ConstraintLayout volunteerContainer = ViewBindings.findChildViewById(rootView, id);
      if (volunteerContainer == null) {
        break missingId;
      }

      // All eleven children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutItemPostBinding((LinearLayout) rootView, avatar, date, description,
          friendAction, image, like, likeCount, likeHeart, name, type, volunteerContainer);
    }
    // Example: if the layout lacks only volunteer_container, every earlier check passes and the
    // message ends with the full name of R.id.volunteer_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

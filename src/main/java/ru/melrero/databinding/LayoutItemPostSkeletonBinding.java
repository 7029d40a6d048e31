/*
 * Wraps the layout_item_post_skeleton layout, a CardView root with seven required children, all
 * typed as plain View. inflate hands the root to bind. bind resolves each id and builds an
 * instance only when every child exists; otherwise it throws a NullPointerException naming the
 * first id it could not find.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemPostSkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Every child field is a plain View, so any widget class under these ids binds, and the only
   * lookup failure is a missing view.
   */
  @NonNull
  public final View avatar;

  @NonNull
  public final View date;

  @NonNull
  public final View description;

  @NonNull
  public final View image;

  @NonNull
  public final View like;

  @NonNull
  public final View name;

  @NonNull
  public final View title;

  private LayoutItemPostSkeletonBinding(@NonNull CardView rootView, @NonNull View avatar,
      @NonNull View date, @NonNull View description, @NonNull View image, @NonNull View like,
      @NonNull View name, @NonNull View title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.description = description;
    this.image = image;
    this.like = like;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemPostSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPostSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so the returned view is the CardView root; the manual
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_post_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPostSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // The ids avatar, date, description, image, like and name are the same R.id values
    // LayoutItemPostBinding uses, but here only their presence matters, not their class.
    missingId: {
      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      View date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.like;
      View like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // title is the one id here that LayoutItemPostBinding does not look up; the last check is on
      // it, so a layout lacking only title fails with its name.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new LayoutItemPostSkeletonBinding((CardView) rootView, avatar, date, description,
          image, like, name, title);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

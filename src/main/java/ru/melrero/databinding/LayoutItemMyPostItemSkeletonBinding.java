/*
 * Wraps the layout_item_my_post_item_skeleton layout, a CardView root holding seven placeholder
 * children. Every child is held as a plain View. The inflate overloads create the tree and pass it
 * to bind. bind locates each child by id in a fixed order and throws if any one is absent. The
 * resulting instance keeps all eight references final, and getRoot returns the card.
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

public final class LayoutItemMyPostItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as View, so any widget class in the layout satisfies the lookup. Only the id must exist,
   * and only View methods are available to callers.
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

  private LayoutItemMyPostItemSkeletonBinding(@NonNull CardView rootView, @NonNull View avatar,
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

  /**
   * Returns CardView, so callers can adjust card properties such as elevation or corner radius
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMyPostItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMyPostItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflated card, not the parent, comes back and
    // is passed to bind.
    View root = inflater.inflate(R.layout.layout_item_my_post_item_skeleton, parent, false);
    // A true flag with a null parent fails at this dereference, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMyPostItemSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Seven lookups from avatar to title. The id variable is overwritten before each one, so on
    // exit it names exactly the first child that was not found.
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

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast runs only after all children are found, so a wrong root class surfaces
      // as ClassCastException rather than the missing-view error.
      return new LayoutItemMyPostItemSkeletonBinding((CardView) rootView, avatar, date, description,
          image, like, name, title);
    }
    // Builds a readable resource name from id. For example, a layout lacking date, with avatar
    // present, produces a message ending in the date id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

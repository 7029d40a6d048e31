/*
 * Holds typed references to the avatar, name and rating views of the layout_item_friend layout.
 * The inflate overloads build the tree and pass its root to bind. bind looks the three children
 * up, in that order, and passes them to the private constructor. The resulting fields are final
 * and all live under the ConstraintLayout returned by getRoot.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Has three public child fields plus the private root; all are set once and never change.
 */
public final class LayoutItemFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView rating;

  private LayoutItemFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull MaterialTextView name,
      @NonNull MaterialTextView rating) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.rating = rating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the root is inflated detached and then
   * added, so bind still receives the layout's own root.
   */
  @NonNull
  public static LayoutItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view that is already inflated, for example an item view created elsewhere, as
   * long as it holds the three ids.
   */
  @NonNull
  public static LayoutItemFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutItemFriendBinding((ConstraintLayout) rootView, avatar, name, rating);
    }
    // id holds whichever lookup failed last, which is the first missing one; for example, a
    // missing rating gives a message ending in id/rating.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

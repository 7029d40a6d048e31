/*
 * Binds the layout_item_friend_with_action layout: an accept and a reject button, avatar, name and
 * rating inside a content container, plus a nested placeholder binding. bind resolves the direct
 * children first. It then finds the view with id shimmer and binds it with
 * LayoutItemFriendWithActionShimmerBinding.bind, so a successful result also guarantees every
 * child of that nested layout. Instances come only from bind, reached directly or through the
 * inflate overloads.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * The root is a FrameLayout that contains both content and the shimmer view, so both can be
 * toggled from one binding.
 */
public final class LayoutItemFriendWithActionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView rating;

  @NonNull
  public final MaterialButton reject;

  /**
   * Exposes a whole nested binding rather than a view; its own getRoot gives the shimmer view
   * found under the id shimmer.
   */
  @NonNull
  public final LayoutItemFriendWithActionShimmerBinding shimmer;

  /**
   * Private; bind passes the nested binding it has already built and validated.
   */
  private LayoutItemFriendWithActionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton accept, @NonNull ShapeableImageView avatar,
      @NonNull ConstraintLayout content, @NonNull MaterialTextView name,
      @NonNull MaterialTextView rating, @NonNull MaterialButton reject,
      @NonNull LayoutItemFriendWithActionShimmerBinding shimmer) {
    this.rootView = rootView;
    this.accept = accept;
    this.avatar = avatar;
    this.content = content;
    this.name = name;
    this.rating = rating;
    this.reject = reject;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFriendWithActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFriendWithActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_friend_with_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFriendWithActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.accept;
      MaterialButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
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

      id = R.id.reject;
      MaterialButton reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      // Looked up as a plain View because its type is checked in the nested bind below and not
      // here.
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The nested bind casts this view to ShimmerFrameLayout and checks its five children. If one
      // is missing, it throws its own NullPointerException naming that child, such as
      // id/accept_shimmer, and never returns to the error code below.
      LayoutItemFriendWithActionShimmerBinding binding_shimmer = LayoutItemFriendWithActionShimmerBinding.bind(shimmer);

      // The FrameLayout cast happens only after all seven lookups and the nested bind succeed.
      return new LayoutItemFriendWithActionBinding((FrameLayout) rootView, accept, avatar, content,
          name, rating, reject, binding_shimmer);
    }
    // Covers only this layout's direct lookups; for example, a missing reject gives a message
    // ending in id/reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

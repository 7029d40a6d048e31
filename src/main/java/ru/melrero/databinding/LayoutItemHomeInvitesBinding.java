/*
 * Binds layout_item_home_invites, a FrameLayout root whose descendants include a ConstraintLayout
 * container, a close icon, an image, a progress bar, a title, a show button, a barrier, a group
 * and an included shimmer layout. inflate inflates detached, attaches on request and calls bind.
 * bind looks up nine ids in field order and wraps the view found for shimmer in
 * LayoutItemHomeInvitesShimmerBinding, so that layout's own fields are reached through this
 * binding. The first absent id ends bind with a NullPointerException naming it.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemHomeInvitesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ShapeableImageView close;

  @NonNull
  public final Group collapsingGroup;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  /**
   * A nested binding, not a View: callers reach the included ShimmerFrameLayout through
   * shimmer.getRoot() or shimmer.shimmer.
   */
  @NonNull
  public final LayoutItemHomeInvitesShimmerBinding shimmer;

  @NonNull
  public final MaterialButton show;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemHomeInvitesBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull ShapeableImageView close, @NonNull Group collapsingGroup,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull ProgressBar progress, @NonNull LayoutItemHomeInvitesShimmerBinding shimmer,
      @NonNull MaterialButton show, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.close = close;
    this.collapsingGroup = collapsingGroup;
    this.container = container;
    this.image = image;
    this.progress = progress;
    this.shimmer = shimmer;
    this.show = show;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeInvitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeInvitesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_invites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeInvitesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close;
      ShapeableImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.collapsing_group;
      // Barrier and Group are ConstraintLayout helpers, but they are still required, and their
      // absence fails bind like any visible child.
      Group collapsingGroup = ViewBindings.findChildViewById(rootView, id);
      if (collapsingGroup == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.shimmer;
      // Looked up as a plain View because the nested binding's bind does the cast to the included
      // layout's root type.
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // Delegates to the nested bind, which casts the view to ShimmerFrameLayout; a wrong type
      // there throws ClassCastException before show and title are checked.
      LayoutItemHomeInvitesShimmerBinding shimmerBinding = LayoutItemHomeInvitesShimmerBinding.bind(shimmer);

      id = R.id.show;
      MaterialButton show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw view found for R.id.shimmer.
      return new LayoutItemHomeInvitesBinding((FrameLayout) rootView, barrier, close, collapsingGroup,
          container, image, progress, shimmerBinding, show, title);
    }
    // id still holds the id being searched at the break, e.g. R.id.show if every lookup up to the
    // shimmer succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose FrameLayout root holds eight child views: two ShapeableImageViews, five
 * MaterialTextViews and an AppCompatRatingBar. Both inflate paths end in bind. bind looks the
 * children up by id in a fixed order and stores them in final fields. The first child not found
 * stops binding with a NullPointerException that names its id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemCrmReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView crmReviewItemAvatar;

  @NonNull
  public final MaterialTextView crmReviewItemComment;

  @NonNull
  public final MaterialTextView crmReviewItemCommentExpand;

  @NonNull
  public final MaterialTextView crmReviewItemDate;

  @NonNull
  public final MaterialTextView crmReviewItemEvent;

  @NonNull
  public final MaterialTextView crmReviewItemName;

  @NonNull
  public final ShapeableImageView crmReviewItemOrganizerAvatar;

  /**
   * This is typed as AppCompatRatingBar, so bind needs a view of that class, or a subclass of it,
   * under R.id.crm_review_item_rating.
   */
  @NonNull
  public final AppCompatRatingBar crmReviewItemRating;

  /**
   * This constructor is reached only from bind, once every lookup has succeeded, so each field is
   * non-null.
   */
  private LayoutItemCrmReviewBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView crmReviewItemAvatar,
      @NonNull MaterialTextView crmReviewItemComment,
      @NonNull MaterialTextView crmReviewItemCommentExpand,
      @NonNull MaterialTextView crmReviewItemDate, @NonNull MaterialTextView crmReviewItemEvent,
      @NonNull MaterialTextView crmReviewItemName,
      @NonNull ShapeableImageView crmReviewItemOrganizerAvatar,
      @NonNull AppCompatRatingBar crmReviewItemRating) {
    this.rootView = rootView;
    this.crmReviewItemAvatar = crmReviewItemAvatar;
    this.crmReviewItemComment = crmReviewItemComment;
    this.crmReviewItemCommentExpand = crmReviewItemCommentExpand;
    this.crmReviewItemDate = crmReviewItemDate;
    this.crmReviewItemEvent = crmReviewItemEvent;
    this.crmReviewItemName = crmReviewItemName;
    this.crmReviewItemOrganizerAvatar = crmReviewItemOrganizerAvatar;
    this.crmReviewItemRating = crmReviewItemRating;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCrmReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCrmReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is what bind receives. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_crm_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCrmReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in the order the fields are declared. If the avatar, comment and
    // comment_expand views are found but the date view is not, id is R.id.crm_review_item_date at
    // the break and the last four lookups are skipped.
    missingId: {
      id = R.id.crm_review_item_avatar;
      ShapeableImageView crmReviewItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crmReviewItemAvatar == null) {
        break missingId;
      }

      id = R.id.crm_review_item_comment;
      MaterialTextView crmReviewItemComment = ViewBindings.findChildViewById(rootView, id);
      if (crmReviewItemComment == null) {
        break missingId;
      }

      id = R.id.crm_review_item_comment_expand;
      MaterialTextView crmReviewItemCommentExpand = ViewBindings.findChildViewById(rootView, id);
      if (crmReviewItemCommentExpand == null) {
        break missingId;
      }

      id = R.id.crm_review_item_date;
      MaterialTextView crmReviewItemDate = ViewBindings.findChildViewById(rootView, id);
      if (crmReviewItemDate == null) {
        break missingId;
      }

      id = R.id.crm_review_item_event;
      MaterialTextView crmReviewItemEvent = ViewBindings.findChildViewById(rootView, id);
      if (crmReviewItemEvent == null) {
        break missingId;
      }

      id = R.id.crm_review_item_name;
      MaterialTextView crmReviewItemName = ViewBindings.findChildViewById(rootView, id);
      if (crmReviewItemName == null) {
        break missingId;
      }

      // The result has the same type as the first avatar lookup, but it comes from a separate id,
      // so each of the two ids must be present.
      id = R.id.crm_review_item_organizer_avatar;
      ShapeableImageView crmReviewItemOrganizerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crmReviewItemOrganizerAvatar == null) {
        break missingId;
      }

      id = R.id.crm_review_item_rating;
      AppCompatRatingBar crmReviewItemRating = ViewBindings.findChildViewById(rootView, id);
      if (crmReviewItemRating == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout.
      return new LayoutItemCrmReviewBinding((FrameLayout) rootView, crmReviewItemAvatar,
          crmReviewItemComment, crmReviewItemCommentExpand, crmReviewItemDate, crmReviewItemEvent,
          crmReviewItemName, crmReviewItemOrganizerAvatar, crmReviewItemRating);
    }
    // The message names only the first missing id, even when several of the eight are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

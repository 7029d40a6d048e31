/*
 * Binds a review card under a CardView root. inflate expands
 * R.layout.layout_item_organization_review and forwards the root to bind. bind resolves seven
 * descendants by id, in a fixed order, into final public fields. The first lookup that returns
 * null ends the search and leads to an exception. Callers therefore get either a binding with
 * every field non-null or no binding at all.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemOrganizationReviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView organizationReviewItemAvatar;

  @NonNull
  public final MaterialTextView organizationReviewItemComment;

  @NonNull
  public final MaterialTextView organizationReviewItemCommentExpand;

  @NonNull
  public final MaterialTextView organizationReviewItemDate;

  @NonNull
  public final MaterialTextView organizationReviewItemEvent;

  @NonNull
  public final MaterialTextView organizationReviewItemName;

  /**
   * Because the field has the AppCompatRatingBar type, the layout element with this id must be
   * that class or a subclass. Otherwise the assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar organizationReviewItemRating;

  private LayoutItemOrganizationReviewBinding(@NonNull CardView rootView,
      @NonNull ImageView organizationReviewItemAvatar,
      @NonNull MaterialTextView organizationReviewItemComment,
      @NonNull MaterialTextView organizationReviewItemCommentExpand,
      @NonNull MaterialTextView organizationReviewItemDate,
      @NonNull MaterialTextView organizationReviewItemEvent,
      @NonNull MaterialTextView organizationReviewItemName,
      @NonNull AppCompatRatingBar organizationReviewItemRating) {
    this.rootView = rootView;
    this.organizationReviewItemAvatar = organizationReviewItemAvatar;
    this.organizationReviewItemComment = organizationReviewItemComment;
    this.organizationReviewItemCommentExpand = organizationReviewItemCommentExpand;
    this.organizationReviewItemDate = organizationReviewItemDate;
    this.organizationReviewItemEvent = organizationReviewItemEvent;
    this.organizationReviewItemName = organizationReviewItemName;
    this.organizationReviewItemRating = organizationReviewItemRating;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrganizationReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root's layout params are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrganizationReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The explicit addView performs any attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_organization_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrganizationReviewBinding bind(@NonNull View rootView) {
    // The lookups run avatar, comment, comment expand, date, event, name, rating. If both the date
    // and the name were absent, the break would happen at the date, so only the date's id would be
    // reported.
    int id;
    missingId: {
      id = R.id.organization_review_item_avatar;
      ImageView organizationReviewItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewItemAvatar == null) {
        break missingId;
      }

      id = R.id.organization_review_item_comment;
      MaterialTextView organizationReviewItemComment = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewItemComment == null) {
        break missingId;
      }

      // The expand view is looked up separately from the comment view. Both are required, so a
      // layout missing either one makes bind throw.
      id = R.id.organization_review_item_comment_expand;
      MaterialTextView organizationReviewItemCommentExpand = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewItemCommentExpand == null) {
        break missingId;
      }

      id = R.id.organization_review_item_date;
      MaterialTextView organizationReviewItemDate = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewItemDate == null) {
        break missingId;
      }

      id = R.id.organization_review_item_event;
      MaterialTextView organizationReviewItemEvent = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewItemEvent == null) {
        break missingId;
      }

      id = R.id.organization_review_item_name;
      MaterialTextView organizationReviewItemName = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewItemName == null) {
        break missingId;
      }

      id = R.id.organization_review_item_rating;
      AppCompatRatingBar organizationReviewItemRating = ViewBindings.findChildViewById(rootView, id);
      if (organizationReviewItemRating == null) {
        break missingId;
      }

      // The cast accepts CardView and any subclass. A MaterialCardView root therefore also passes,
      // because that class extends CardView.
      return new LayoutItemOrganizationReviewBinding((CardView) rootView,
          organizationReviewItemAvatar, organizationReviewItemComment, organizationReviewItemCommentExpand, organizationReviewItemDate,
          organizationReviewItemEvent, organizationReviewItemName, organizationReviewItemRating);
    }
    // id is the lookup that returned null. The message carries its full resource name, for example
    // ru.melrero:id/organization_review_item_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

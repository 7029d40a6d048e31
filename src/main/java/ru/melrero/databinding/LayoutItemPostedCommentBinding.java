/*
 * Wraps an inflated posted-comment item whose root is a CardView and keeps direct references to
 * its thirteen child views, so callers can set texts, icons and the rating without repeated
 * lookups. Both inflate overloads inflate the layout resource and pass the result to bind. bind
 * looks up every required child by id in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. All fields are final and set once in the private
 * constructor, so a binding always holds a complete set of views.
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

public final class LayoutItemPostedCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView rather than plain
   * View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView itemPostedCommentAddress;

  @NonNull
  public final ImageView itemPostedCommentAddressIcon;

  @NonNull
  public final MaterialTextView itemPostedCommentAddressTitle;

  @NonNull
  public final MaterialTextView itemPostedCommentFeedback;

  @NonNull
  public final MaterialTextView itemPostedCommentFeedbackTitle;

  @NonNull
  public final MaterialTextView itemPostedCommentPeriod;

  @NonNull
  public final ImageView itemPostedCommentPeriodIcon;

  @NonNull
  public final MaterialTextView itemPostedCommentPeriodTitle;

  /**
   * bind requires the view under R.id.item_posted_comment_rate to be an AppCompatRatingBar; any
   * other widget type there makes the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final AppCompatRatingBar itemPostedCommentRate;

  @NonNull
  public final ImageView itemPostedCommentRateIcon;

  @NonNull
  public final MaterialTextView itemPostedCommentRateTitle;

  @NonNull
  public final MaterialTextView itemPostedCommentRateValue;

  @NonNull
  public final MaterialTextView itemPostedCommentTitle;

  /**
   * Only stores its arguments and makes no null checks, relying on bind having found each view
   * first.
   */
  private LayoutItemPostedCommentBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView itemPostedCommentAddress,
      @NonNull ImageView itemPostedCommentAddressIcon,
      @NonNull MaterialTextView itemPostedCommentAddressTitle,
      @NonNull MaterialTextView itemPostedCommentFeedback,
      @NonNull MaterialTextView itemPostedCommentFeedbackTitle,
      @NonNull MaterialTextView itemPostedCommentPeriod,
      @NonNull ImageView itemPostedCommentPeriodIcon,
      @NonNull MaterialTextView itemPostedCommentPeriodTitle,
      @NonNull AppCompatRatingBar itemPostedCommentRate,
      @NonNull ImageView itemPostedCommentRateIcon,
      @NonNull MaterialTextView itemPostedCommentRateTitle,
      @NonNull MaterialTextView itemPostedCommentRateValue,
      @NonNull MaterialTextView itemPostedCommentTitle) {
    this.rootView = rootView;
    this.itemPostedCommentAddress = itemPostedCommentAddress;
    this.itemPostedCommentAddressIcon = itemPostedCommentAddressIcon;
    this.itemPostedCommentAddressTitle = itemPostedCommentAddressTitle;
    this.itemPostedCommentFeedback = itemPostedCommentFeedback;
    this.itemPostedCommentFeedbackTitle = itemPostedCommentFeedbackTitle;
    this.itemPostedCommentPeriod = itemPostedCommentPeriod;
    this.itemPostedCommentPeriodIcon = itemPostedCommentPeriodIcon;
    this.itemPostedCommentPeriodTitle = itemPostedCommentPeriodTitle;
    this.itemPostedCommentRate = itemPostedCommentRate;
    this.itemPostedCommentRateIcon = itemPostedCommentRateIcon;
    this.itemPostedCommentRateTitle = itemPostedCommentRateTitle;
    this.itemPostedCommentRateValue = itemPostedCommentRateValue;
    this.itemPostedCommentTitle = itemPostedCommentTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent, so the inflater has no container from which
   * to build layout params for the root, and nothing is attached.
   */
  @NonNull
  public static LayoutItemPostedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutItemPostedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: passing parent still lets the inflater build
    // layout params for the root, and the returned view is the layout's own root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_item_posted_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; rootView must be a CardView, because the
   * cast at the end throws ClassCastException otherwise.
   */
  @NonNull
  public static LayoutItemPostedCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run in field order; if both the address and the title are missing, only
    // item_posted_comment_address is reported, because the first break ends the search.
    missingId: {
      id = R.id.item_posted_comment_address;
      // ViewBindings.findChildViewById searches below the root for the id and returns null when no
      // view matches, which sends control to the throw after the block.
      MaterialTextView itemPostedCommentAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentAddress == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_address_icon;
      ImageView itemPostedCommentAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentAddressIcon == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_address_title;
      MaterialTextView itemPostedCommentAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentAddressTitle == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_feedback;
      MaterialTextView itemPostedCommentFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentFeedback == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_feedback_title;
      MaterialTextView itemPostedCommentFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_period;
      MaterialTextView itemPostedCommentPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentPeriod == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_period_icon;
      ImageView itemPostedCommentPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentPeriodIcon == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_period_title;
      MaterialTextView itemPostedCommentPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentPeriodTitle == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_rate;
      AppCompatRatingBar itemPostedCommentRate = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentRate == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_rate_icon;
      ImageView itemPostedCommentRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentRateIcon == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_rate_title;
      MaterialTextView itemPostedCommentRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentRateTitle == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_rate_value;
      MaterialTextView itemPostedCommentRateValue = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentRateValue == null) {
        break missingId;
      }

      id = R.id.item_posted_comment_title;
      MaterialTextView itemPostedCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostedCommentTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast of rootView comes after every
      // child check.
      return new LayoutItemPostedCommentBinding((CardView) rootView, itemPostedCommentAddress,
          itemPostedCommentAddressIcon, itemPostedCommentAddressTitle, itemPostedCommentFeedback,
          itemPostedCommentFeedbackTitle, itemPostedCommentPeriod, itemPostedCommentPeriodIcon,
          itemPostedCommentPeriodTitle, itemPostedCommentRate, itemPostedCommentRateIcon,
          itemPostedCommentRateTitle, itemPostedCommentRateValue, itemPostedCommentTitle);
    }
    // Turns the integer id left by the failed lookup into its full resource name, of the form
    // package:id/entry, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException that bind does not catch, so it propagates
    // through inflate to its caller; for a layout lacking item_posted_comment_rate_value, the
    // message ends with that entry's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates one layout resource whose root is a ConstraintLayout and binds five descendants (a
 * MaterialCardView, two ImageViews and two MaterialTextViews) to public final fields. Both inflate
 * overloads delegate to bind. bind finds each view by id in declaration order, then either builds
 * the instance through the private constructor or throws a NullPointerException naming the first
 * missing view. Callers keep the returned object and use getRoot for the whole item.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemProfileVolunteerBookCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The card is a child found under the root, not the root itself, so its lookup can fail like any
   * other.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView profileVolunteerBookCategoryItemArrow;

  @NonNull
  public final ImageView profileVolunteerBookCategoryItemIcon;

  @NonNull
  public final MaterialTextView profileVolunteerBookCategoryItemSubtitle;

  @NonNull
  public final MaterialTextView profileVolunteerBookCategoryItemTitle;

  /**
   * Reached only from bind, after all five lookups proved non-null.
   */
  private LayoutItemProfileVolunteerBookCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull ImageView profileVolunteerBookCategoryItemArrow,
      @NonNull ImageView profileVolunteerBookCategoryItemIcon,
      @NonNull MaterialTextView profileVolunteerBookCategoryItemSubtitle,
      @NonNull MaterialTextView profileVolunteerBookCategoryItemTitle) {
    this.rootView = rootView;
    this.card = card;
    this.profileVolunteerBookCategoryItemArrow = profileVolunteerBookCategoryItemArrow;
    this.profileVolunteerBookCategoryItemIcon = profileVolunteerBookCategoryItemIcon;
    this.profileVolunteerBookCategoryItemSubtitle = profileVolunteerBookCategoryItemSubtitle;
    this.profileVolunteerBookCategoryItemTitle = profileVolunteerBookCategoryItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProfileVolunteerBookCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and
    // takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProfileVolunteerBookCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value, which bind needs. The given
    // parent only shapes the root's layout params, and attaching happens below, where parent must
    // be non-null.
    View root = inflater.inflate(R.layout.layout_item_profile_volunteer_book_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProfileVolunteerBookCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the absent view; lookups
    // after that one are skipped.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_category_item_arrow;
      ImageView profileVolunteerBookCategoryItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookCategoryItemArrow == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_category_item_icon;
      ImageView profileVolunteerBookCategoryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookCategoryItemIcon == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_category_item_subtitle;
      MaterialTextView profileVolunteerBookCategoryItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookCategoryItemSubtitle == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_category_item_title;
      MaterialTextView profileVolunteerBookCategoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookCategoryItemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though every
      // child was found.
      return new LayoutItemProfileVolunteerBookCategoryBinding((ConstraintLayout) rootView, card,
          profileVolunteerBookCategoryItemArrow, profileVolunteerBookCategoryItemIcon,
          profileVolunteerBookCategoryItemSubtitle, profileVolunteerBookCategoryItemTitle);
    }
    // For a missing arrow, id holds R.id.profile_volunteer_book_category_item_arrow and the
    // message ends in id/profile_volunteer_book_category_item_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates one layout whose root is a ConstraintLayout and binds three descendants: one ImageView
 * and two views typed only as View. bind looks them up by id in order and throws on the first one
 * absent; otherwise it hands them to the private constructor, which stores them. Both inflate
 * overloads end in bind.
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

import ru.melrero.R;

public final class LayoutItemProfileVolunteerBookSkeletonCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profileVolunteerBookSkeletonCategoryItemArrow;

  /**
   * Typed as plain View, so the lookup for this id accepts a view of any class and gives callers
   * only View methods.
   */
  @NonNull
  public final View profileVolunteerBookSkeletonCategoryItemSubtitle;

  @NonNull
  public final View profileVolunteerBookSkeletonCategoryItemTitle;

  /**
   * Reached only from bind, after all three lookups proved non-null.
   */
  private LayoutItemProfileVolunteerBookSkeletonCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView profileVolunteerBookSkeletonCategoryItemArrow,
      @NonNull View profileVolunteerBookSkeletonCategoryItemSubtitle,
      @NonNull View profileVolunteerBookSkeletonCategoryItemTitle) {
    this.rootView = rootView;
    this.profileVolunteerBookSkeletonCategoryItemArrow = profileVolunteerBookSkeletonCategoryItemArrow;
    this.profileVolunteerBookSkeletonCategoryItemSubtitle = profileVolunteerBookSkeletonCategoryItemSubtitle;
    this.profileVolunteerBookSkeletonCategoryItemTitle = profileVolunteerBookSkeletonCategoryItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProfileVolunteerBookSkeletonCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProfileVolunteerBookSkeletonCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root rather than the parent, so bind gets the
    // ConstraintLayout. The parent, if present, only sets the root's layout params, and the
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_profile_volunteer_book_skeleton_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProfileVolunteerBookSkeletonCategoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // A break leaves id on the failing lookup's id. The only way out of the block without a break
    // is the return, so the lines after the block run only for a missing view.
    missingId: {
      id = R.id.profile_volunteer_book_skeleton_category_item_arrow;
      ImageView profileVolunteerBookSkeletonCategoryItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookSkeletonCategoryItemArrow == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_skeleton_category_item_subtitle;
      View profileVolunteerBookSkeletonCategoryItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookSkeletonCategoryItemSubtitle == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_skeleton_category_item_title;
      View profileVolunteerBookSkeletonCategoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookSkeletonCategoryItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutItemProfileVolunteerBookSkeletonCategoryBinding((ConstraintLayout) rootView,
          profileVolunteerBookSkeletonCategoryItemArrow,
          profileVolunteerBookSkeletonCategoryItemSubtitle,
          profileVolunteerBookSkeletonCategoryItemTitle);
    }
    // For example, a missing title leaves id at
    // R.id.profile_volunteer_book_skeleton_category_item_title, so the message ends in
    // id/profile_volunteer_book_skeleton_category_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

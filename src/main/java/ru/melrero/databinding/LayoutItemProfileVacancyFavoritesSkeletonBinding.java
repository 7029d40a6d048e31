package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemProfileVacancyFavoritesSkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView favoritesSkeletonVacancyItemAddress;

  @NonNull
  public final ImageView favoritesSkeletonVacancyItemAddressIcon;

  /**
   * Held as View, so the layout may use any widget type under this id; the title field below works
   * the same way.
   */
  @NonNull
  public final View favoritesSkeletonVacancyItemCategoryContainer;

  /**
   * Unlike the title, the period must be a MaterialTextView, so a different widget under this id
   * fails bind with a ClassCastException.
   */
  @NonNull
  public final MaterialTextView favoritesSkeletonVacancyItemPeriod;

  @NonNull
  public final ImageView favoritesSkeletonVacancyItemPeriodIcon;

  @NonNull
  public final View favoritesSkeletonVacancyItemTitle;

  /**
   * Stores the views that bind has already found and makes no checks of its own.
   */
  private LayoutItemProfileVacancyFavoritesSkeletonBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView favoritesSkeletonVacancyItemAddress,
      @NonNull ImageView favoritesSkeletonVacancyItemAddressIcon,
      @NonNull View favoritesSkeletonVacancyItemCategoryContainer,
      @NonNull MaterialTextView favoritesSkeletonVacancyItemPeriod,
      @NonNull ImageView favoritesSkeletonVacancyItemPeriodIcon,
      @NonNull View favoritesSkeletonVacancyItemTitle) {
    this.rootView = rootView;
    this.favoritesSkeletonVacancyItemAddress = favoritesSkeletonVacancyItemAddress;
    this.favoritesSkeletonVacancyItemAddressIcon = favoritesSkeletonVacancyItemAddressIcon;
    this.favoritesSkeletonVacancyItemCategoryContainer = favoritesSkeletonVacancyItemCategoryContainer;
    this.favoritesSkeletonVacancyItemPeriod = favoritesSkeletonVacancyItemPeriod;
    this.favoritesSkeletonVacancyItemPeriodIcon = favoritesSkeletonVacancyItemPeriodIcon;
    this.favoritesSkeletonVacancyItemTitle = favoritesSkeletonVacancyItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProfileVacancyFavoritesSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProfileVacancyFavoritesSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the card root instead of parent; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_profile_vacancy_favorites_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProfileVacancyFavoritesSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Checks run address, address icon, category container, period, period icon, title; if the
    // period icon and the title are both missing, the error names only
    // favorites_skeleton_vacancy_item_period_icon.
    missingId: {
      id = R.id.favorites_skeleton_vacancy_item_address;
      MaterialTextView favoritesSkeletonVacancyItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSkeletonVacancyItemAddress == null) {
        break missingId;
      }

      id = R.id.favorites_skeleton_vacancy_item_address_icon;
      ImageView favoritesSkeletonVacancyItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSkeletonVacancyItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.favorites_skeleton_vacancy_item_category_container;
      // A plain View variable, so only a missing id can fail this step; no type mismatch is
      // possible.
      View favoritesSkeletonVacancyItemCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSkeletonVacancyItemCategoryContainer == null) {
        break missingId;
      }

      id = R.id.favorites_skeleton_vacancy_item_period;
      MaterialTextView favoritesSkeletonVacancyItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSkeletonVacancyItemPeriod == null) {
        break missingId;
      }

      id = R.id.favorites_skeleton_vacancy_item_period_icon;
      ImageView favoritesSkeletonVacancyItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSkeletonVacancyItemPeriodIcon == null) {
        break missingId;
      }

      id = R.id.favorites_skeleton_vacancy_item_title;
      View favoritesSkeletonVacancyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSkeletonVacancyItemTitle == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, so a non-CardView root shows up as a
      // ClassCastException only when every child exists.
      return new LayoutItemProfileVacancyFavoritesSkeletonBinding((CardView) rootView,
          favoritesSkeletonVacancyItemAddress, favoritesSkeletonVacancyItemAddressIcon,
          favoritesSkeletonVacancyItemCategoryContainer, favoritesSkeletonVacancyItemPeriod,
          favoritesSkeletonVacancyItemPeriodIcon, favoritesSkeletonVacancyItemTitle);
    }
    // Converts the integer id into its full package:id/entry name, so the message identifies the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

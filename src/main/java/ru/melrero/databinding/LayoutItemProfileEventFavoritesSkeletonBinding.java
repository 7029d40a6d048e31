package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemProfileEventFavoritesSkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Bound from R.id.home_event_item_address_icon, whose prefix differs from the other six ids, so
   * this field and its lookup in bind must be changed together.
   */
  @NonNull
  public final ImageView homeEventItemAddressIcon;

  @NonNull
  public final MaterialTextView homeNearEventItemAddress;

  /**
   * Must be a LinearLayout; any other widget under this id fails bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout homeNearEventItemCategoryContainer;

  /**
   * Declared as View, so whatever widget the layout places under this id is accepted, and callers
   * get only View methods on it without casting.
   */
  @NonNull
  public final View homeNearEventItemImage;

  @NonNull
  public final View homeNearEventItemPeriod;

  @NonNull
  public final ImageView homeNearEventItemPeriodIcon;

  @NonNull
  public final View homeNearEventItemTitle;

  private LayoutItemProfileEventFavoritesSkeletonBinding(@NonNull CardView rootView,
      @NonNull ImageView homeEventItemAddressIcon,
      @NonNull MaterialTextView homeNearEventItemAddress,
      @NonNull LinearLayout homeNearEventItemCategoryContainer,
      @NonNull View homeNearEventItemImage, @NonNull View homeNearEventItemPeriod,
      @NonNull ImageView homeNearEventItemPeriodIcon, @NonNull View homeNearEventItemTitle) {
    this.rootView = rootView;
    this.homeEventItemAddressIcon = homeEventItemAddressIcon;
    this.homeNearEventItemAddress = homeNearEventItemAddress;
    this.homeNearEventItemCategoryContainer = homeNearEventItemCategoryContainer;
    this.homeNearEventItemImage = homeNearEventItemImage;
    this.homeNearEventItemPeriod = homeNearEventItemPeriod;
    this.homeNearEventItemPeriodIcon = homeNearEventItemPeriodIcon;
    this.homeNearEventItemTitle = homeNearEventItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProfileEventFavoritesSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProfileEventFavoritesSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the card itself; parent.addView then attaches it
    // only on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_profile_event_favorites_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProfileEventFavoritesSkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Lookups run address icon, address, category container, image, period, period icon, title; if
    // both the image and the title are absent, only the image id is reported.
    missingId: {
      id = R.id.home_event_item_address_icon;
      ImageView homeEventItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.home_near_event_item_address;
      MaterialTextView homeNearEventItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeNearEventItemAddress == null) {
        break missingId;
      }

      id = R.id.home_near_event_item_category_container;
      LinearLayout homeNearEventItemCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeNearEventItemCategoryContainer == null) {
        break missingId;
      }

      id = R.id.home_near_event_item_image;
      // No type mismatch can fail here because the variable is a plain View; only a missing id
      // leads to the throw.
      View homeNearEventItemImage = ViewBindings.findChildViewById(rootView, id);
      if (homeNearEventItemImage == null) {
        break missingId;
      }

      id = R.id.home_near_event_item_period;
      View homeNearEventItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (homeNearEventItemPeriod == null) {
        break missingId;
      }

      id = R.id.home_near_event_item_period_icon;
      ImageView homeNearEventItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeNearEventItemPeriodIcon == null) {
        break missingId;
      }

      id = R.id.home_near_event_item_title;
      View homeNearEventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeNearEventItemTitle == null) {
        break missingId;
      }

      // The root must be a CardView; this cast runs only after all seven lookups succeed.
      return new LayoutItemProfileEventFavoritesSkeletonBinding((CardView) rootView,
          homeEventItemAddressIcon, homeNearEventItemAddress, homeNearEventItemCategoryContainer,
          homeNearEventItemImage, homeNearEventItemPeriod, homeNearEventItemPeriodIcon,
          homeNearEventItemTitle);
    }
    // getResourceName turns the integer id into a package:id/entry name, so the message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

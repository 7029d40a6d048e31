/*
 * Binds a CardView placeholder for one event item with seven required children: two ImageViews, a
 * MaterialTextView, a LinearLayout and three plain Views. inflate creates the view and passes it
 * to bind; bind finds the children by id in a fixed order and builds the binding only once all
 * seven are present. The first missing child ends the search and is named in a
 * NullPointerException.
 */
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

public final class LayoutEventSkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Comes first because fields, constructor arguments and lookups are ordered alphabetically by
   * id, and event_item sorts before near_event_item.
   */
  @NonNull
  public final ImageView eventItemAddressIcon;

  @NonNull
  public final MaterialTextView nearEventItemAddress;

  @NonNull
  public final LinearLayout nearEventItemCategoryContainer;

  @NonNull
  public final View nearEventItemImage;

  @NonNull
  public final View nearEventItemPeriod;

  @NonNull
  public final ImageView nearEventItemPeriodIcon;

  @NonNull
  public final View nearEventItemTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument is null.
   */
  private LayoutEventSkeletonBinding(@NonNull CardView rootView,
      @NonNull ImageView eventItemAddressIcon, @NonNull MaterialTextView nearEventItemAddress,
      @NonNull LinearLayout nearEventItemCategoryContainer, @NonNull View nearEventItemImage,
      @NonNull View nearEventItemPeriod, @NonNull ImageView nearEventItemPeriodIcon,
      @NonNull View nearEventItemTitle) {
    this.rootView = rootView;
    this.eventItemAddressIcon = eventItemAddressIcon;
    this.nearEventItemAddress = nearEventItemAddress;
    this.nearEventItemCategoryContainer = nearEventItemCategoryContainer;
    this.nearEventItemImage = nearEventItemImage;
    this.nearEventItemPeriod = nearEventItemPeriod;
    this.nearEventItemPeriodIcon = nearEventItemPeriodIcon;
    this.nearEventItemTitle = nearEventItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater ignores the root CardView's layout_ attributes and returns it
   * unattached.
   */
  @NonNull
  public static LayoutEventSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; because attachToRoot is false, bind gets the CardView
    // itself rather than parent.
    View root = inflater.inflate(R.layout.layout_event_skeleton, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventSkeletonBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the child view that was not found.
    int id;
    missingId: {
      id = R.id.event_item_address_icon;
      // Trace: if this icon is present but near_event_item_address is missing, id becomes the
      // address id, the next check breaks, and the message names near_event_item_address even if
      // later views are missing too.
      ImageView eventItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.near_event_item_address;
      MaterialTextView nearEventItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (nearEventItemAddress == null) {
        break missingId;
      }

      id = R.id.near_event_item_category_container;
      // The category container is only checked for presence; bind does not require it to have
      // children.
      LinearLayout nearEventItemCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (nearEventItemCategoryContainer == null) {
        break missingId;
      }

      id = R.id.near_event_item_image;
      View nearEventItemImage = ViewBindings.findChildViewById(rootView, id);
      if (nearEventItemImage == null) {
        break missingId;
      }

      id = R.id.near_event_item_period;
      View nearEventItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (nearEventItemPeriod == null) {
        break missingId;
      }

      id = R.id.near_event_item_period_icon;
      ImageView nearEventItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (nearEventItemPeriodIcon == null) {
        break missingId;
      }

      id = R.id.near_event_item_title;
      View nearEventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (nearEventItemTitle == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new LayoutEventSkeletonBinding((CardView) rootView, eventItemAddressIcon,
          nearEventItemAddress, nearEventItemCategoryContainer, nearEventItemImage,
          nearEventItemPeriod, nearEventItemPeriodIcon, nearEventItemTitle);
    }
    // Reached only through break. id still holds the failed lookup, and its resource name, such as
    // "ru.melrero:id/near_event_item_title", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

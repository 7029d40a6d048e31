/*
 * Binds the home event card layout: the CardView root plus ten child views for the image, title,
 * period, address and category with their icons, the category count and the category container.
 * inflate creates the layout and hands its root to bind, which looks up each child by id in a
 * fixed order. It either builds the holder with all of them or throws, naming the first id it
 * could not find. The root appears twice, as the private rootView returned by getRoot and as the
 * public card field.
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

public final class LayoutHomeEventItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, exposed under a public name.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialTextView homeEventItemAddress;

  @NonNull
  public final ImageView homeEventItemAddressIcon;

  @NonNull
  public final MaterialTextView homeEventItemCategory;

  @NonNull
  public final LinearLayout homeEventItemCategoryContainer;

  @NonNull
  public final MaterialTextView homeEventItemCategoryCount;

  @NonNull
  public final ImageView homeEventItemCategoryIcon;

  @NonNull
  public final ImageView homeEventItemImage;

  @NonNull
  public final MaterialTextView homeEventItemPeriod;

  @NonNull
  public final ImageView homeEventItemPeriodIcon;

  @NonNull
  public final MaterialTextView homeEventItemTitle;

  /**
   * Private, so instances come only from bind, which reaches this call only after every child
   * lookup has returned a non-null view.
   */
  private LayoutHomeEventItemBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull MaterialTextView homeEventItemAddress, @NonNull ImageView homeEventItemAddressIcon,
      @NonNull MaterialTextView homeEventItemCategory,
      @NonNull LinearLayout homeEventItemCategoryContainer,
      @NonNull MaterialTextView homeEventItemCategoryCount,
      @NonNull ImageView homeEventItemCategoryIcon, @NonNull ImageView homeEventItemImage,
      @NonNull MaterialTextView homeEventItemPeriod, @NonNull ImageView homeEventItemPeriodIcon,
      @NonNull MaterialTextView homeEventItemTitle) {
    this.rootView = rootView;
    this.card = card;
    this.homeEventItemAddress = homeEventItemAddress;
    this.homeEventItemAddressIcon = homeEventItemAddressIcon;
    this.homeEventItemCategory = homeEventItemCategory;
    this.homeEventItemCategoryContainer = homeEventItemCategoryContainer;
    this.homeEventItemCategoryCount = homeEventItemCategoryCount;
    this.homeEventItemCategoryIcon = homeEventItemCategoryIcon;
    this.homeEventItemImage = homeEventItemImage;
    this.homeEventItemPeriod = homeEventItemPeriod;
    this.homeEventItemPeriodIcon = homeEventItemPeriodIcon;
    this.homeEventItemTitle = homeEventItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeEventItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Labeled block used as a single failure exit: each failed lookup breaks out to the error code
    // after the block, while success returns from inside it.
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException before
      // any missing child is reported.
      CardView card = (CardView) rootView;

      id = R.id.home_event_item_address;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; its result is typed by the assignment, so a view of another type with this id
      // throws ClassCastException.
      MaterialTextView homeEventItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemAddress == null) {
        break missingId;
      }

      id = R.id.home_event_item_address_icon;
      ImageView homeEventItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.home_event_item_category;
      MaterialTextView homeEventItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemCategory == null) {
        break missingId;
      }

      id = R.id.home_event_item_category_container;
      LinearLayout homeEventItemCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemCategoryContainer == null) {
        break missingId;
      }

      id = R.id.home_event_item_category_count;
      MaterialTextView homeEventItemCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemCategoryCount == null) {
        break missingId;
      }

      // Example: if the layout lacks both home_event_item_category_icon and home_event_item_image,
      // id holds home_event_item_category_icon when the block exits, so only that name is
      // reported.
      id = R.id.home_event_item_category_icon;
      ImageView homeEventItemCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemCategoryIcon == null) {
        break missingId;
      }

      id = R.id.home_event_item_image;
      ImageView homeEventItemImage = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemImage == null) {
        break missingId;
      }

      id = R.id.home_event_item_period;
      MaterialTextView homeEventItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemPeriod == null) {
        break missingId;
      }

      id = R.id.home_event_item_period_icon;
      ImageView homeEventItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemPeriodIcon == null) {
        break missingId;
      }

      id = R.id.home_event_item_title;
      MaterialTextView homeEventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeEventItemTitle == null) {
        break missingId;
      }

      // The root is cast again here and also passed as card, so rootView and card end up as the
      // same view.
      return new LayoutHomeEventItemBinding((CardView) rootView, card, homeEventItemAddress,
          homeEventItemAddressIcon, homeEventItemCategory, homeEventItemCategoryContainer,
          homeEventItemCategoryCount, homeEventItemCategoryIcon, homeEventItemImage,
          homeEventItemPeriod, homeEventItemPeriodIcon, homeEventItemTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception rather than as a null field, so callers need no
    // null checks on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

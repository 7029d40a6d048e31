/*
 * Binds R.layout.layout_item_event_favorite, whose root is a CardView, and exposes its eleven
 * required child views as final fields. inflate builds the tree without attaching it, adds it to
 * the parent only on request, and then calls bind; callers with an already inflated view call bind
 * directly. bind finds the children by id one at a time in a fixed order and returns a binding
 * only when all are found. The first missing child stops the search and is reported by resource
 * name in a NullPointerException, so a layout that matches only in part never yields a binding.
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

public final class LayoutItemEventFavoriteBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is private and is reached through getRoot, which returns it
   * typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView favoritesEventItemAddress;

  @NonNull
  public final ImageView favoritesEventItemAddressIcon;

  @NonNull
  public final MaterialTextView favoritesEventItemCategory;

  @NonNull
  public final LinearLayout favoritesEventItemCategoryContainer;

  @NonNull
  public final MaterialTextView favoritesEventItemCategoryCount;

  @NonNull
  public final ImageView favoritesEventItemCategoryIcon;

  @NonNull
  public final ImageView favoritesEventItemDelete;

  @NonNull
  public final ImageView favoritesEventItemImage;

  @NonNull
  public final MaterialTextView favoritesEventItemPeriod;

  @NonNull
  public final ImageView favoritesEventItemPeriodIcon;

  @NonNull
  public final MaterialTextView favoritesEventItemTitle;

  /**
   * Private, so instances are created only by bind after all eleven lookups succeed. The argument
   * order must match the call in bind exactly, since several parameters share a type and a swap
   * would still compile.
   */
  private LayoutItemEventFavoriteBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView favoritesEventItemAddress,
      @NonNull ImageView favoritesEventItemAddressIcon,
      @NonNull MaterialTextView favoritesEventItemCategory,
      @NonNull LinearLayout favoritesEventItemCategoryContainer,
      @NonNull MaterialTextView favoritesEventItemCategoryCount,
      @NonNull ImageView favoritesEventItemCategoryIcon, @NonNull ImageView favoritesEventItemDelete,
      @NonNull ImageView favoritesEventItemImage, @NonNull MaterialTextView favoritesEventItemPeriod,
      @NonNull ImageView favoritesEventItemPeriodIcon,
      @NonNull MaterialTextView favoritesEventItemTitle) {
    this.rootView = rootView;
    this.favoritesEventItemAddress = favoritesEventItemAddress;
    this.favoritesEventItemAddressIcon = favoritesEventItemAddressIcon;
    this.favoritesEventItemCategory = favoritesEventItemCategory;
    this.favoritesEventItemCategoryContainer = favoritesEventItemCategoryContainer;
    this.favoritesEventItemCategoryCount = favoritesEventItemCategoryCount;
    this.favoritesEventItemCategoryIcon = favoritesEventItemCategoryIcon;
    this.favoritesEventItemDelete = favoritesEventItemDelete;
    this.favoritesEventItemImage = favoritesEventItemImage;
    this.favoritesEventItemPeriod = favoritesEventItemPeriod;
    this.favoritesEventItemPeriodIcon = favoritesEventItemPeriodIcon;
    this.favoritesEventItemTitle = favoritesEventItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static LayoutItemEventFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEventFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, and parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.layout_item_event_favorite, parent, false);
    // Attaching is done by hand, and requesting it with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEventFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // below.
    missingId: {
      // id is set before each lookup so it always names the view just searched. For example, if
      // favorites_event_item_category_container is absent while the three views before it exist,
      // the exception names the container.
      id = R.id.favorites_event_item_address;
      MaterialTextView favoritesEventItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemAddress == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_address_icon;
      ImageView favoritesEventItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_category;
      MaterialTextView favoritesEventItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemCategory == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_category_container;
      LinearLayout favoritesEventItemCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemCategoryContainer == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_category_count;
      MaterialTextView favoritesEventItemCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemCategoryCount == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_category_icon;
      ImageView favoritesEventItemCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemCategoryIcon == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_delete;
      ImageView favoritesEventItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemDelete == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_image;
      ImageView favoritesEventItemImage = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemImage == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_period;
      MaterialTextView favoritesEventItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemPeriod == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_period_icon;
      ImageView favoritesEventItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemPeriodIcon == null) {
        break missingId;
      }

      id = R.id.favorites_event_item_title;
      MaterialTextView favoritesEventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (favoritesEventItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, but only after all
      // lookups have passed.
      return new LayoutItemEventFavoriteBinding((CardView) rootView, favoritesEventItemAddress,
          favoritesEventItemAddressIcon, favoritesEventItemCategory,
          favoritesEventItemCategoryContainer, favoritesEventItemCategoryCount,
          favoritesEventItemCategoryIcon, favoritesEventItemDelete, favoritesEventItemImage,
          favoritesEventItemPeriod, favoritesEventItemPeriodIcon, favoritesEventItemTitle);
    }
    // getResourceName maps the failing int id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.layout_item_event, whose root is a CardView, and exposes ten child views plus the
 * root again as cardViewEvents. Both inflate overloads inflate the tree without attaching it, add
 * it to the parent only on request, then call bind. bind casts the root first, then finds the ten
 * children by id in a fixed order. It returns a binding only if all are present; the first absent
 * one ends the search and is reported by name in a NullPointerException. The instance keeps only
 * these view references.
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

public final class LayoutItemEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private rootView, since bind assigns it from the cast root rather than from
   * a lookup.
   */
  @NonNull
  public final CardView cardViewEvents;

  @NonNull
  public final ImageView eventsCategoryIcon;

  @NonNull
  public final MaterialTextView eventsCategoryText;

  @NonNull
  public final MaterialTextView eventsItemAddress;

  @NonNull
  public final ImageView eventsItemAddressIcon;

  @NonNull
  public final MaterialTextView eventsItemCategoryCount;

  @NonNull
  public final LinearLayout eventsItemFirstCategory;

  @NonNull
  public final ImageView eventsItemImage;

  @NonNull
  public final MaterialTextView eventsItemPeriod;

  @NonNull
  public final ImageView eventsItemPeriodIcon;

  @NonNull
  public final MaterialTextView eventsItemTitle;

  /**
   * Private, and only bind calls it, after every lookup has succeeded, so no argument reaches here
   * as null.
   */
  private LayoutItemEventBinding(@NonNull CardView rootView, @NonNull CardView cardViewEvents,
      @NonNull ImageView eventsCategoryIcon, @NonNull MaterialTextView eventsCategoryText,
      @NonNull MaterialTextView eventsItemAddress, @NonNull ImageView eventsItemAddressIcon,
      @NonNull MaterialTextView eventsItemCategoryCount,
      @NonNull LinearLayout eventsItemFirstCategory, @NonNull ImageView eventsItemImage,
      @NonNull MaterialTextView eventsItemPeriod, @NonNull ImageView eventsItemPeriodIcon,
      @NonNull MaterialTextView eventsItemTitle) {
    this.rootView = rootView;
    this.cardViewEvents = cardViewEvents;
    this.eventsCategoryIcon = eventsCategoryIcon;
    this.eventsCategoryText = eventsCategoryText;
    this.eventsItemAddress = eventsItemAddress;
    this.eventsItemAddressIcon = eventsItemAddressIcon;
    this.eventsItemCategoryCount = eventsItemCategoryCount;
    this.eventsItemFirstCategory = eventsItemFirstCategory;
    this.eventsItemImage = eventsItemImage;
    this.eventsItemPeriod = eventsItemPeriod;
    this.eventsItemPeriodIcon = eventsItemPeriodIcon;
    this.eventsItemTitle = eventsItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView root itself rather than parent, which
    // bind needs for its casts. Parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_item_event, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException at
      // once and no missing-view message is produced.
      CardView cardViewEvents = (CardView) rootView;

      // id is reassigned before every lookup so that, on a break, it still holds the id that
      // failed. For example, a layout that has all earlier views but lacks events_item_image
      // reports events_item_image.
      id = R.id.events_category_icon;
      ImageView eventsCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventsCategoryIcon == null) {
        break missingId;
      }

      id = R.id.events_category_text;
      MaterialTextView eventsCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (eventsCategoryText == null) {
        break missingId;
      }

      id = R.id.events_item_address;
      MaterialTextView eventsItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (eventsItemAddress == null) {
        break missingId;
      }

      id = R.id.events_item_address_icon;
      ImageView eventsItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventsItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.events_item_category_count;
      MaterialTextView eventsItemCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (eventsItemCategoryCount == null) {
        break missingId;
      }

      id = R.id.events_item_first_category;
      LinearLayout eventsItemFirstCategory = ViewBindings.findChildViewById(rootView, id);
      if (eventsItemFirstCategory == null) {
        break missingId;
      }

      id = R.id.events_item_image;
      ImageView eventsItemImage = ViewBindings.findChildViewById(rootView, id);
      if (eventsItemImage == null) {
        break missingId;
      }

      id = R.id.events_item_period;
      MaterialTextView eventsItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (eventsItemPeriod == null) {
        break missingId;
      }

      id = R.id.events_item_period_icon;
      ImageView eventsItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventsItemPeriodIcon == null) {
        break missingId;
      }

      id = R.id.events_item_title;
      MaterialTextView eventsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsItemTitle == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and as cardViewEvents.
      return new LayoutItemEventBinding((CardView) rootView, cardViewEvents, eventsCategoryIcon,
          eventsCategoryText, eventsItemAddress, eventsItemAddressIcon, eventsItemCategoryCount,
          eventsItemFirstCategory, eventsItemImage, eventsItemPeriod, eventsItemPeriodIcon,
          eventsItemTitle);
    }
    // Reached only through a break, and the int id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

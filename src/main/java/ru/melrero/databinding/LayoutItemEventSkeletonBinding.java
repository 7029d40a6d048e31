/*
 * Binds the tree inflated from layout_item_event_skeleton, whose root is a CardView, to final
 * fields for each required child. The inflate methods inflate without attaching, optionally add
 * the root to the parent, then call bind; bind finds each child by ID in a fixed order and throws
 * a NullPointerException naming the first that is missing, or else builds the object through the
 * private constructor. Some children are held only as plain View, so callers get just the View API
 * for them.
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

public final class LayoutItemEventSkeletonBinding implements ViewBinding {
  /**
   * Private; callers reach the CardView through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView homeEventItemAddressIcon;

  @NonNull
  public final MaterialTextView homeNearEventItemAddress;

  @NonNull
  public final LinearLayout homeNearEventItemCategoryContainer;

  /**
   * Typed as plain View, as are the period and title fields below, so this layout may use any view
   * class for these IDs and bind accepts it.
   */
  @NonNull
  public final View homeNearEventItemImage;

  @NonNull
  public final View homeNearEventItemPeriod;

  @NonNull
  public final ImageView homeNearEventItemPeriodIcon;

  @NonNull
  public final View homeNearEventItemTitle;

  /**
   * Reached only from bind, once every child has been found.
   */
  private LayoutItemEventSkeletonBinding(@NonNull CardView rootView,
      @NonNull ImageView homeEventItemAddressIcon, @NonNull MaterialTextView homeNearEventItemAddress,
      @NonNull LinearLayout homeNearEventItemCategoryContainer, @NonNull View homeNearEventItemImage,
      @NonNull View homeNearEventItemPeriod, @NonNull ImageView homeNearEventItemPeriodIcon,
      @NonNull View homeNearEventItemTitle) {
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
  public static LayoutItemEventSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEventSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the inflated CardView itself
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_item_event_skeleton, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view given must be a CardView whose tree holds all seven IDs; otherwise the cast or the
   * missing-ID path below throws.
   */
  @NonNull
  public static LayoutItemEventSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if only home_near_event_item_title is absent, the first six lookups succeed and
      // the error names that title ID.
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
      // A View target never causes a type mismatch here, so only absence can make this step fail.
      View homeNearEventItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeNearEventItemTitle == null) {
        break missingId;
      }

      return new LayoutItemEventSkeletonBinding((CardView) rootView, homeEventItemAddressIcon,
          homeNearEventItemAddress, homeNearEventItemCategoryContainer, homeNearEventItemImage,
          homeNearEventItemPeriod, homeNearEventItemPeriodIcon, homeNearEventItemTitle);
    }
    // The resource name is resolved only on failure, so successful binds never pay for the string
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

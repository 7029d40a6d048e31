/*
 * Inflates one layout with an androidx CardView root and binds eight descendants (a
 * MaterialButton, two ImageViews and five MaterialTextViews) to public final fields. bind resolves
 * them by id in a fixed order, starting with the button. It calls the private constructor only
 * when all eight exist; otherwise it throws a NullPointerException naming the first absent id.
 * Both inflate overloads return through bind, so a caller inflates once and then reads views and
 * sets values through the fields.
 */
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemReadyToRateEventBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton itemReadyToRateEventActionSendRate;

  @NonNull
  public final MaterialTextView itemReadyToRateEventAddress;

  @NonNull
  public final ImageView itemReadyToRateEventAddressIcon;

  @NonNull
  public final MaterialTextView itemReadyToRateEventAddressTitle;

  @NonNull
  public final MaterialTextView itemReadyToRateEventPeriod;

  @NonNull
  public final ImageView itemReadyToRateEventPeriodIcon;

  @NonNull
  public final MaterialTextView itemReadyToRateEventPeriodTitle;

  @NonNull
  public final MaterialTextView itemReadyToRateEventTitle;

  /**
   * Only bind calls this, after every lookup was checked, so no field of an instance is null.
   */
  private LayoutItemReadyToRateEventBinding(@NonNull CardView rootView,
      @NonNull MaterialButton itemReadyToRateEventActionSendRate,
      @NonNull MaterialTextView itemReadyToRateEventAddress,
      @NonNull ImageView itemReadyToRateEventAddressIcon,
      @NonNull MaterialTextView itemReadyToRateEventAddressTitle,
      @NonNull MaterialTextView itemReadyToRateEventPeriod,
      @NonNull ImageView itemReadyToRateEventPeriodIcon,
      @NonNull MaterialTextView itemReadyToRateEventPeriodTitle,
      @NonNull MaterialTextView itemReadyToRateEventTitle) {
    this.rootView = rootView;
    this.itemReadyToRateEventActionSendRate = itemReadyToRateEventActionSendRate;
    this.itemReadyToRateEventAddress = itemReadyToRateEventAddress;
    this.itemReadyToRateEventAddressIcon = itemReadyToRateEventAddressIcon;
    this.itemReadyToRateEventAddressTitle = itemReadyToRateEventAddressTitle;
    this.itemReadyToRateEventPeriod = itemReadyToRateEventPeriod;
    this.itemReadyToRateEventPeriodIcon = itemReadyToRateEventPeriodIcon;
    this.itemReadyToRateEventPeriodTitle = itemReadyToRateEventPeriodTitle;
    this.itemReadyToRateEventTitle = itemReadyToRateEventTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemReadyToRateEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no layout params come from a parent and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemReadyToRateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated CardView itself; passing true
    // would return the parent, and bind would search the wrong root. The parent still supplies
    // layout params, and the addView below needs it to be non-null when attaching.
    View root = inflater.inflate(R.layout.layout_item_ready_to_rate_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemReadyToRateEventBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // id carries the resource id of the current lookup. A break exits with id still set to that
    // lookup, and the later lookups do not run.
    missingId: {
      id = R.id.item_ready_to_rate_event_action_send_rate;
      // Returns null when no view under rootView has this id. The assignment casts the result, so
      // a found view that is not a MaterialButton throws ClassCastException.
      MaterialButton itemReadyToRateEventActionSendRate = ViewBindings.findChildViewById(rootView, id);
      if (itemReadyToRateEventActionSendRate == null) {
        break missingId;
      }

      id = R.id.item_ready_to_rate_event_address;
      MaterialTextView itemReadyToRateEventAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemReadyToRateEventAddress == null) {
        break missingId;
      }

      id = R.id.item_ready_to_rate_event_address_icon;
      ImageView itemReadyToRateEventAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemReadyToRateEventAddressIcon == null) {
        break missingId;
      }

      id = R.id.item_ready_to_rate_event_address_title;
      MaterialTextView itemReadyToRateEventAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReadyToRateEventAddressTitle == null) {
        break missingId;
      }

      id = R.id.item_ready_to_rate_event_period;
      MaterialTextView itemReadyToRateEventPeriod = ViewBindings.findChildViewById(rootView, id);
      if (itemReadyToRateEventPeriod == null) {
        break missingId;
      }

      id = R.id.item_ready_to_rate_event_period_icon;
      ImageView itemReadyToRateEventPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemReadyToRateEventPeriodIcon == null) {
        break missingId;
      }

      id = R.id.item_ready_to_rate_event_period_title;
      MaterialTextView itemReadyToRateEventPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReadyToRateEventPeriodTitle == null) {
        break missingId;
      }

      id = R.id.item_ready_to_rate_event_title;
      MaterialTextView itemReadyToRateEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReadyToRateEventTitle == null) {
        break missingId;
      }

      // All eight checks passed; the root cast throws ClassCastException if the layout root is not
      // a CardView.
      return new LayoutItemReadyToRateEventBinding((CardView) rootView,
          itemReadyToRateEventActionSendRate, itemReadyToRateEventAddress,
          itemReadyToRateEventAddressIcon, itemReadyToRateEventAddressTitle,
          itemReadyToRateEventPeriod, itemReadyToRateEventPeriodIcon,
          itemReadyToRateEventPeriodTitle, itemReadyToRateEventTitle);
    }
    // For example, if the period icon is absent, id is R.id.item_ready_to_rate_event_period_icon
    // and the message is the fixed prefix followed by a name ending in
    // id/item_ready_to_rate_event_period_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

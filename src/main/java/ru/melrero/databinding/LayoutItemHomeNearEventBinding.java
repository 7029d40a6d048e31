/*
 * Binds layout_item_home_near_event, a FrameLayout root whose descendants include an image, a
 * title, period and location icons and texts, each held in a field typed as its widget class.
 * inflate inflates detached, attaches on request and calls bind. bind looks up the six child ids
 * in a fixed order and throws a NullPointerException with the resource name of the first missing
 * one. The root itself is exposed as both getRoot() and cardViewNearbyEvent.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemHomeNearEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate child: bind assigns the root view here, so this and rootView are one object.
   */
  @NonNull
  public final FrameLayout cardViewNearbyEvent;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final MaterialTextView locationAddress;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageView periodIcon;

  @NonNull
  public final MaterialTextView periodText;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemHomeNearEventBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cardViewNearbyEvent, @NonNull ShapeableImageView image,
      @NonNull MaterialTextView locationAddress, @NonNull ImageView locationIcon,
      @NonNull ImageView periodIcon, @NonNull MaterialTextView periodText,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cardViewNearbyEvent = cardViewNearbyEvent;
    this.image = image;
    this.locationAddress = locationAddress;
    this.locationIcon = locationIcon;
    this.periodIcon = periodIcon;
    this.periodText = periodText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeNearEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeNearEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_near_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeNearEventBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a non-FrameLayout root fails with ClassCastException before the
    // id checks run.
    FrameLayout cardViewNearbyEvent = (FrameLayout) rootView;

    int id;
    // id tracks the lookup in progress; the checks go image, location_address, location_icon,
    // period_icon, period_text, title, and the first null breaks to the throw.
    missingId: {
      id = R.id.image;
      // The generic lookup result is cast on assignment, so a view with this id but the wrong
      // widget class throws ClassCastException instead of being reported as missing.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location_address;
      MaterialTextView locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.period_icon;
      ImageView periodIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodIcon == null) {
        break missingId;
      }

      id = R.id.period_text;
      MaterialTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six children were found, so every field of the returned binding is
      // non-null.
      return new LayoutItemHomeNearEventBinding((FrameLayout) rootView, cardViewNearbyEvent, image,
          locationAddress, locationIcon, periodIcon, periodText, title);
    }
    // Builds the message from the id left by the failed lookup, e.g. ru.melrero:id/location_icon
    // when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_item_organizer layout in an object that holds its MaterialCardView root and
 * nine typed children, including the ConstraintLayout header. Data flows from inflate to bind,
 * which looks up every child by id, and then to the private constructor. The first id that yields
 * no view aborts binding with a NullPointerException naming it, so every field of a returned
 * instance is filled.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemOrganizerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView organizersItemAddress;

  @NonNull
  public final ImageView organizersItemAddressIcon;

  @NonNull
  public final ConstraintLayout organizersItemHeader;

  @NonNull
  public final ImageView organizersItemLogo;

  @NonNull
  public final MaterialTextView organizersItemName;

  @NonNull
  public final MaterialTextView organizersItemSubtitle;

  @NonNull
  public final ImageView organizersItemVerified;

  @NonNull
  public final MaterialTextView organizersItemVolunteers;

  @NonNull
  public final ImageView organizersItemVolunteersIcon;

  /**
   * Private constructor: instances come only from bind, after all nine lookups have succeeded.
   */
  private LayoutItemOrganizerBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView organizersItemAddress,
      @NonNull ImageView organizersItemAddressIcon,
      @NonNull ConstraintLayout organizersItemHeader, @NonNull ImageView organizersItemLogo,
      @NonNull MaterialTextView organizersItemName,
      @NonNull MaterialTextView organizersItemSubtitle,
      @NonNull ImageView organizersItemVerified, @NonNull MaterialTextView organizersItemVolunteers,
      @NonNull ImageView organizersItemVolunteersIcon) {
    this.rootView = rootView;
    this.organizersItemAddress = organizersItemAddress;
    this.organizersItemAddressIcon = organizersItemAddressIcon;
    this.organizersItemHeader = organizersItemHeader;
    this.organizersItemLogo = organizersItemLogo;
    this.organizersItemName = organizersItemName;
    this.organizersItemSubtitle = organizersItemSubtitle;
    this.organizersItemVerified = organizersItemVerified;
    this.organizersItemVolunteers = organizersItemVolunteers;
    this.organizersItemVolunteersIcon = organizersItemVolunteersIcon;
  }

  /**
   * Returns the root typed as MaterialCardView, so card styling calls need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrganizerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrganizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from adding the root to parent and makes it return the
    // root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_item_organizer, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrganizerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order, and id is overwritten before each one, so on a break
    // it points at the first absent child.
    missingId: {
      id = R.id.organizers_item_address;
      MaterialTextView organizersItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizersItemAddress == null) {
        break missingId;
      }

      id = R.id.organizers_item_address_icon;
      ImageView organizersItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizersItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.organizers_item_header;
      // The header is required like the leaf views; a layout variant without it cannot be bound.
      ConstraintLayout organizersItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (organizersItemHeader == null) {
        break missingId;
      }

      id = R.id.organizers_item_logo;
      ImageView organizersItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (organizersItemLogo == null) {
        break missingId;
      }

      id = R.id.organizers_item_name;
      MaterialTextView organizersItemName = ViewBindings.findChildViewById(rootView, id);
      if (organizersItemName == null) {
        break missingId;
      }

      id = R.id.organizers_item_subtitle;
      MaterialTextView organizersItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (organizersItemSubtitle == null) {
        break missingId;
      }

      id = R.id.organizers_item_verified;
      ImageView organizersItemVerified = ViewBindings.findChildViewById(rootView, id);
      if (organizersItemVerified == null) {
        break missingId;
      }

      id = R.id.organizers_item_volunteers;
      MaterialTextView organizersItemVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (organizersItemVolunteers == null) {
        break missingId;
      }

      id = R.id.organizers_item_volunteers_icon;
      ImageView organizersItemVolunteersIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizersItemVolunteersIcon == null) {
        break missingId;
      }

      // Every local here is non-null. The root cast fails with ClassCastException if bind is given
      // a view that is not a MaterialCardView.
      return new LayoutItemOrganizerBinding((MaterialCardView) rootView, organizersItemAddress,
          organizersItemAddressIcon, organizersItemHeader, organizersItemLogo, organizersItemName,
          organizersItemSubtitle, organizersItemVerified, organizersItemVolunteers,
          organizersItemVolunteersIcon);
    }
    // Example: if all views except the volunteers icon exist, the last check breaks with id equal
    // to R.id.organizers_item_volunteers_icon, and that resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

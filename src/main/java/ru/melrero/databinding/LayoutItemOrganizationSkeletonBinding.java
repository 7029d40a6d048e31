/*
 * Binds an organization card placeholder whose root is a MaterialCardView. inflate expands
 * R.layout.layout_item_organization_skeleton and forwards the root to bind. bind resolves nine
 * descendants by id in a fixed order and stores them in final public fields. It stops at the first
 * lookup that returns null, so a binding exists only when every view was found. Most fields are
 * plain View, while the header and the two icons carry narrower types that the layout must match.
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

import ru.melrero.R;

public final class LayoutItemOrganizationSkeletonBinding implements ViewBinding {
  /**
   * The card root handed to bind. It is exposed only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Fields typed as plain View accept any element class in the layout, so only their presence is
   * checked. The address and volunteers icons must be ImageView instances and the header a
   * ConstraintLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final View organizationsSkeletonItemAddress;

  @NonNull
  public final ImageView organizationsSkeletonItemAddressIcon;

  @NonNull
  public final ConstraintLayout organizationsSkeletonItemHeader;

  @NonNull
  public final View organizationsSkeletonItemJoin;

  @NonNull
  public final View organizationsSkeletonItemLogo;

  @NonNull
  public final View organizationsSkeletonItemName;

  @NonNull
  public final View organizationsSkeletonItemSubtitle;

  @NonNull
  public final View organizationsSkeletonItemVolunteers;

  @NonNull
  public final ImageView organizationsSkeletonItemVolunteersIcon;

  /**
   * Private, so only bind creates instances, and only after every argument has been found
   * non-null.
   */
  private LayoutItemOrganizationSkeletonBinding(@NonNull MaterialCardView rootView,
      @NonNull View organizationsSkeletonItemAddress,
      @NonNull ImageView organizationsSkeletonItemAddressIcon,
      @NonNull ConstraintLayout organizationsSkeletonItemHeader,
      @NonNull View organizationsSkeletonItemJoin, @NonNull View organizationsSkeletonItemLogo,
      @NonNull View organizationsSkeletonItemName,
      @NonNull View organizationsSkeletonItemSubtitle,
      @NonNull View organizationsSkeletonItemVolunteers,
      @NonNull ImageView organizationsSkeletonItemVolunteersIcon) {
    this.rootView = rootView;
    this.organizationsSkeletonItemAddress = organizationsSkeletonItemAddress;
    this.organizationsSkeletonItemAddressIcon = organizationsSkeletonItemAddressIcon;
    this.organizationsSkeletonItemHeader = organizationsSkeletonItemHeader;
    this.organizationsSkeletonItemJoin = organizationsSkeletonItemJoin;
    this.organizationsSkeletonItemLogo = organizationsSkeletonItemLogo;
    this.organizationsSkeletonItemName = organizationsSkeletonItemName;
    this.organizationsSkeletonItemSubtitle = organizationsSkeletonItemSubtitle;
    this.organizationsSkeletonItemVolunteers = organizationsSkeletonItemVolunteers;
    this.organizationsSkeletonItemVolunteersIcon = organizationsSkeletonItemVolunteersIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrganizationSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against a container, and the
    // returned view is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrganizationSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params alone. attachToParent true adds the root through
    // addView below and therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_organization_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrganizationSkeletonBinding bind(@NonNull View rootView) {
    // id keeps the last id tried after the block ends. The order is address, address icon, header,
    // join, logo, name, subtitle, volunteers, volunteers icon. If both the logo and the name are
    // missing, the logo's id is the one reported.
    int id;
    missingId: {
      id = R.id.organizations_skeleton_item_address;
      View organizationsSkeletonItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSkeletonItemAddress == null) {
        break missingId;
      }

      id = R.id.organizations_skeleton_item_address_icon;
      // The lookup returns a descendant of any class. Assigning it to ImageView inserts the cast
      // that rejects a mismatched element.
      ImageView organizationsSkeletonItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSkeletonItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.organizations_skeleton_item_header;
      // The header must be a ConstraintLayout or a subclass. A view of another class with this id
      // throws ClassCastException here rather than being reported as missing.
      ConstraintLayout organizationsSkeletonItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSkeletonItemHeader == null) {
        break missingId;
      }

      id = R.id.organizations_skeleton_item_join;
      View organizationsSkeletonItemJoin = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSkeletonItemJoin == null) {
        break missingId;
      }

      id = R.id.organizations_skeleton_item_logo;
      View organizationsSkeletonItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSkeletonItemLogo == null) {
        break missingId;
      }

      id = R.id.organizations_skeleton_item_name;
      View organizationsSkeletonItemName = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSkeletonItemName == null) {
        break missingId;
      }

      id = R.id.organizations_skeleton_item_subtitle;
      View organizationsSkeletonItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSkeletonItemSubtitle == null) {
        break missingId;
      }

      id = R.id.organizations_skeleton_item_volunteers;
      View organizationsSkeletonItemVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSkeletonItemVolunteers == null) {
        break missingId;
      }

      id = R.id.organizations_skeleton_item_volunteers_icon;
      ImageView organizationsSkeletonItemVolunteersIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationsSkeletonItemVolunteersIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout root to be a
      // MaterialCardView or a subclass.
      return new LayoutItemOrganizationSkeletonBinding((MaterialCardView) rootView,
          organizationsSkeletonItemAddress, organizationsSkeletonItemAddressIcon,
          organizationsSkeletonItemHeader, organizationsSkeletonItemJoin,
          organizationsSkeletonItemLogo, organizationsSkeletonItemName,
          organizationsSkeletonItemSubtitle, organizationsSkeletonItemVolunteers,
          organizationsSkeletonItemVolunteersIcon);
    }
    // Reached only through a break. The resource name has the form package:type/entry, for example
    // ru.melrero:id/organizations_skeleton_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

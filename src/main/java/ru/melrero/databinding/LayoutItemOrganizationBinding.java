/*
 * Binds an organization card row whose root is a MaterialCardView. inflate expands
 * R.layout.layout_item_organization and passes the root to bind. bind resolves thirteen descendant
 * views by id and stores them in final public fields, so callers read them without further
 * lookups. The lookups run in a fixed order and stop at the first one that returns null. As a
 * result a binding either has every field set or is never created. Both inflate overloads and
 * direct bind calls share that single validation path.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemOrganizationBinding implements ViewBinding {
  /**
   * The card root, reachable from outside only through getRoot. It is the same object that was
   * passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView organizationsItemAddress;

  @NonNull
  public final ImageView organizationsItemAddressIcon;

  @NonNull
  public final ConstraintLayout organizationsItemHeader;

  @NonNull
  public final MaterialButton organizationsItemJoin;

  @NonNull
  public final ImageView organizationsItemJoinedIcon;

  @NonNull
  public final MaterialButton organizationsItemJoinedLeave;

  @NonNull
  public final MaterialTextView organizationsItemJoinedTitle;

  @NonNull
  public final ImageView organizationsItemLogo;

  @NonNull
  public final MaterialTextView organizationsItemName;

  @NonNull
  public final MaterialTextView organizationsItemSubtitle;

  @NonNull
  public final ImageView organizationsItemVerified;

  @NonNull
  public final MaterialTextView organizationsItemVolunteers;

  @NonNull
  public final ImageView organizationsItemVolunteersIcon;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is a
   * non-null view found under the root.
   */
  private LayoutItemOrganizationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView organizationsItemAddress,
      @NonNull ImageView organizationsItemAddressIcon,
      @NonNull ConstraintLayout organizationsItemHeader,
      @NonNull MaterialButton organizationsItemJoin,
      @NonNull ImageView organizationsItemJoinedIcon,
      @NonNull MaterialButton organizationsItemJoinedLeave,
      @NonNull MaterialTextView organizationsItemJoinedTitle,
      @NonNull ImageView organizationsItemLogo,
      @NonNull MaterialTextView organizationsItemName,
      @NonNull MaterialTextView organizationsItemSubtitle,
      @NonNull ImageView organizationsItemVerified,
      @NonNull MaterialTextView organizationsItemVolunteers,
      @NonNull ImageView organizationsItemVolunteersIcon) {
    this.rootView = rootView;
    this.organizationsItemAddress = organizationsItemAddress;
    this.organizationsItemAddressIcon = organizationsItemAddressIcon;
    this.organizationsItemHeader = organizationsItemHeader;
    this.organizationsItemJoin = organizationsItemJoin;
    this.organizationsItemJoinedIcon = organizationsItemJoinedIcon;
    this.organizationsItemJoinedLeave = organizationsItemJoinedLeave;
    this.organizationsItemJoinedTitle = organizationsItemJoinedTitle;
    this.organizationsItemLogo = organizationsItemLogo;
    this.organizationsItemName = organizationsItemName;
    this.organizationsItemSubtitle = organizationsItemSubtitle;
    this.organizationsItemVerified = organizationsItemVerified;
    this.organizationsItemVolunteers = organizationsItemVolunteers;
    this.organizationsItemVolunteersIcon = organizationsItemVolunteersIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to resolve the root's layout_* attributes against. The
    // view comes back unattached, with whatever default params the inflater assigns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root for that parent's
    // layout type without adding it. Attachment happens only through addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrganizationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after the block can still read the last
    // id that was tried.
    int id;
    missingId: {
      id = R.id.organizations_item_address;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches. Its result is assigned straight to the declared type. A view that has the right
      // id but a different class therefore fails with ClassCastException rather than being
      // reported as missing.
      MaterialTextView organizationsItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemAddress == null) {
        break missingId;
      }

      id = R.id.organizations_item_address_icon;
      ImageView organizationsItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.organizations_item_header;
      // The header is looked up with the ConstraintLayout type, so its layout element must be a
      // ConstraintLayout or a subclass. A plain View with this id would not do.
      ConstraintLayout organizationsItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemHeader == null) {
        break missingId;
      }

      // Both buttons, the join one here and the leave one further down, must exist in the layout.
      // bind checks only that each view is present, never whether it is visible.
      id = R.id.organizations_item_join;
      MaterialButton organizationsItemJoin = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemJoin == null) {
        break missingId;
      }

      id = R.id.organizations_item_joined_icon;
      ImageView organizationsItemJoinedIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemJoinedIcon == null) {
        break missingId;
      }

      id = R.id.organizations_item_joined_leave;
      MaterialButton organizationsItemJoinedLeave = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemJoinedLeave == null) {
        break missingId;
      }

      id = R.id.organizations_item_joined_title;
      MaterialTextView organizationsItemJoinedTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemJoinedTitle == null) {
        break missingId;
      }

      id = R.id.organizations_item_logo;
      ImageView organizationsItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemLogo == null) {
        break missingId;
      }

      id = R.id.organizations_item_name;
      MaterialTextView organizationsItemName = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemName == null) {
        break missingId;
      }

      id = R.id.organizations_item_subtitle;
      MaterialTextView organizationsItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemSubtitle == null) {
        break missingId;
      }

      id = R.id.organizations_item_verified;
      ImageView organizationsItemVerified = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemVerified == null) {
        break missingId;
      }

      id = R.id.organizations_item_volunteers;
      MaterialTextView organizationsItemVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemVolunteers == null) {
        break missingId;
      }

      id = R.id.organizations_item_volunteers_icon;
      ImageView organizationsItemVolunteersIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationsItemVolunteersIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned non-null views. The cast needs the
      // layout's root element to be a MaterialCardView or a subclass, or it throws
      // ClassCastException.
      return new LayoutItemOrganizationBinding((MaterialCardView) rootView,
          organizationsItemAddress, organizationsItemAddressIcon, organizationsItemHeader,
          organizationsItemJoin, organizationsItemJoinedIcon, organizationsItemJoinedLeave,
          organizationsItemJoinedTitle, organizationsItemLogo, organizationsItemName,
          organizationsItemSubtitle, organizationsItemVerified, organizationsItemVolunteers,
          organizationsItemVolunteersIcon);
    }
    // Reached only through a break, with id holding the lookup that returned null. The resource
    // name has the form package:type/entry, for example ru.melrero:id/organizations_item_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

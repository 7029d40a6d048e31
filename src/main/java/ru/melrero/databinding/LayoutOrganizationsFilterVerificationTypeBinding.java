/*
 * Inflates the organizations verification-type filter layout, a RadioGroup root holding three
 * RadioButtons, and exposes typed references to them. The inflate overloads build the tree and
 * pass its root to bind. bind looks up the buttons by id in a fixed order and either returns a
 * complete binding or throws on the first missing one. The fields are final, so one binding always
 * points to the same buttons.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutOrganizationsFilterVerificationTypeBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton organizationsFilterOnlineTypeAll;

  @NonNull
  public final RadioButton organizationsFilterOnlineTypeNotVerified;

  @NonNull
  public final RadioButton organizationsFilterOnlineTypeVerified;

  private LayoutOrganizationsFilterVerificationTypeBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton organizationsFilterOnlineTypeAll,
      @NonNull RadioButton organizationsFilterOnlineTypeNotVerified,
      @NonNull RadioButton organizationsFilterOnlineTypeVerified) {
    this.rootView = rootView;
    this.organizationsFilterOnlineTypeAll = organizationsFilterOnlineTypeAll;
    this.organizationsFilterOnlineTypeNotVerified = organizationsFilterOnlineTypeNotVerified;
    this.organizationsFilterOnlineTypeVerified = organizationsFilterOnlineTypeVerified;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizationsFilterVerificationTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes have no parent to build layout params
    // from, and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizationsFilterVerificationTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when parent is given. The inflater still uses parent for
    // layout params, but it returns the RadioGroup itself rather than parent, and bind needs that
    // RadioGroup.
    View root = inflater.inflate(R.layout.layout_organizations_filter_verification_type, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizationsFilterVerificationTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing button breaks out of this block. id keeps the failing lookup, so the message names
    // that button. With both the not-verified and verified buttons absent, only
    // "id/organizations_filter_online_type_not_verified" is reported.
    missingId: {
      id = R.id.organizations_filter_online_type_all;
      // The search covers all of rootView's descendants, not only its direct children. A button
      // with the right id but another class throws ClassCastException.
      RadioButton organizationsFilterOnlineTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (organizationsFilterOnlineTypeAll == null) {
        break missingId;
      }

      id = R.id.organizations_filter_online_type_not_verified;
      RadioButton organizationsFilterOnlineTypeNotVerified = ViewBindings.findChildViewById(rootView, id);
      if (organizationsFilterOnlineTypeNotVerified == null) {
        break missingId;
      }

      id = R.id.organizations_filter_online_type_verified;
      RadioButton organizationsFilterOnlineTypeVerified = ViewBindings.findChildViewById(rootView, id);
      if (organizationsFilterOnlineTypeVerified == null) {
        break missingId;
      }

      // The root must be a RadioGroup, or this cast throws ClassCastException.
      return new LayoutOrganizationsFilterVerificationTypeBinding((RadioGroup) rootView,
          organizationsFilterOnlineTypeAll, organizationsFilterOnlineTypeNotVerified,
          organizationsFilterOnlineTypeVerified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates one layout resource whose root is a MaterialCardView and keeps typed, non-null
 * references to eight descendant views: two LinearLayouts, a plain View, an ImageView and four
 * MaterialTextViews. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind looks each child up by id in a fixed order and throws on the first one
 * that is absent. A caller inflates once, keeps the returned object, reaches the card through
 * getRoot and reaches its children through the public final fields.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemProfileVolunteerBookActivityReportBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, whose MaterialCardView return type lets callers
   * use card methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView profileVolunteerBookActivityReportItemData;

  @NonNull
  public final LinearLayout profileVolunteerBookActivityReportItemOrganization;

  @NonNull
  public final ImageView profileVolunteerBookActivityReportItemOrganizationLogo;

  @NonNull
  public final MaterialTextView profileVolunteerBookActivityReportItemOrganizationTitle;

  @NonNull
  public final MaterialTextView profileVolunteerBookActivityReportItemSubtitle;

  @NonNull
  public final MaterialTextView profileVolunteerBookActivityReportItemTitle;

  /**
   * Private, so only bind creates instances; bind passes only lookups it has checked against null,
   * so every field of an instance is set and non-null.
   */
  private LayoutItemProfileVolunteerBookActivityReportBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container, @NonNull View divider,
      @NonNull MaterialTextView profileVolunteerBookActivityReportItemData,
      @NonNull LinearLayout profileVolunteerBookActivityReportItemOrganization,
      @NonNull ImageView profileVolunteerBookActivityReportItemOrganizationLogo,
      @NonNull MaterialTextView profileVolunteerBookActivityReportItemOrganizationTitle,
      @NonNull MaterialTextView profileVolunteerBookActivityReportItemSubtitle,
      @NonNull MaterialTextView profileVolunteerBookActivityReportItemTitle) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.profileVolunteerBookActivityReportItemData = profileVolunteerBookActivityReportItemData;
    this.profileVolunteerBookActivityReportItemOrganization = profileVolunteerBookActivityReportItemOrganization;
    this.profileVolunteerBookActivityReportItemOrganizationLogo = profileVolunteerBookActivityReportItemOrganizationLogo;
    this.profileVolunteerBookActivityReportItemOrganizationTitle = profileVolunteerBookActivityReportItemOrganizationTitle;
    this.profileVolunteerBookActivityReportItemSubtitle = profileVolunteerBookActivityReportItemSubtitle;
    this.profileVolunteerBookActivityReportItemTitle = profileVolunteerBookActivityReportItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProfileVolunteerBookActivityReportBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are derived from a container and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProfileVolunteerBookActivityReportBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated card itself rather than the
    // parent, so bind receives the right root. The parent, when given, still supplies layout
    // params for the root. Attaching is done by hand below, and that needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_profile_volunteer_book_activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProfileVolunteerBookActivityReportBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its resource name.
    int id;
    // Each lookup stores its id in id first, so after a break id names the view that failed, and
    // the views after it are not searched. The block ends only in a return, so reaching the code
    // after it always means one lookup returned null.
    missingId: {
      id = R.id.container;
      // findChildViewById searches the views under rootView for this id and returns null when none
      // matches. The result is cast to LinearLayout at this assignment, so a view of another class
      // with this id throws ClassCastException.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_activity_report_item_data;
      MaterialTextView profileVolunteerBookActivityReportItemData = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookActivityReportItemData == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_activity_report_item_organization;
      LinearLayout profileVolunteerBookActivityReportItemOrganization = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookActivityReportItemOrganization == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_activity_report_item_organization_logo;
      ImageView profileVolunteerBookActivityReportItemOrganizationLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookActivityReportItemOrganizationLogo == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_activity_report_item_organization_title;
      MaterialTextView profileVolunteerBookActivityReportItemOrganizationTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookActivityReportItemOrganizationTitle == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_activity_report_item_subtitle;
      MaterialTextView profileVolunteerBookActivityReportItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookActivityReportItemSubtitle == null) {
        break missingId;
      }

      id = R.id.profile_volunteer_book_activity_report_item_title;
      MaterialTextView profileVolunteerBookActivityReportItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileVolunteerBookActivityReportItemTitle == null) {
        break missingId;
      }

      // All eight children were found; the cast still throws ClassCastException if the layout's
      // root is not a MaterialCardView.
      return new LayoutItemProfileVolunteerBookActivityReportBinding((MaterialCardView) rootView,
          container, divider, profileVolunteerBookActivityReportItemData,
          profileVolunteerBookActivityReportItemOrganization,
          profileVolunteerBookActivityReportItemOrganizationLogo,
          profileVolunteerBookActivityReportItemOrganizationTitle,
          profileVolunteerBookActivityReportItemSubtitle, profileVolunteerBookActivityReportItemTitle);
    }
    // getResourceName gives the full package:type/entry name. For example, if the divider lookup
    // returned null, id still holds R.id.divider and the message ends in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the layout_item_organization_vacancy layout in an object that holds typed references to
 * its root CardView and nine named child views. Both inflate methods inflate the layout and pass
 * the root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. A missing child stops the lookups at once and
 * raises a NullPointerException that names that id, so a returned instance never holds a null
 * view.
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

public final class LayoutItemOrganizationVacancyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView organizationVacancyItemAddress;

  @NonNull
  public final ImageView organizationVacancyItemAddressIcon;

  @NonNull
  public final LinearLayout organizationVacancyItemCategoryContainer;

  @NonNull
  public final MaterialTextView organizationVacancyItemCategoryCount;

  @NonNull
  public final ImageView organizationVacancyItemCategoryIcon;

  @NonNull
  public final MaterialTextView organizationVacancyItemCategoryText;

  @NonNull
  public final MaterialTextView organizationVacancyItemPeriod;

  @NonNull
  public final ImageView organizationVacancyItemPeriodIcon;

  @NonNull
  public final MaterialTextView organizationVacancyItemTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes in views it has already
   * checked for null.
   */
  private LayoutItemOrganizationVacancyBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView organizationVacancyItemAddress,
      @NonNull ImageView organizationVacancyItemAddressIcon,
      @NonNull LinearLayout organizationVacancyItemCategoryContainer,
      @NonNull MaterialTextView organizationVacancyItemCategoryCount,
      @NonNull ImageView organizationVacancyItemCategoryIcon,
      @NonNull MaterialTextView organizationVacancyItemCategoryText,
      @NonNull MaterialTextView organizationVacancyItemPeriod,
      @NonNull ImageView organizationVacancyItemPeriodIcon,
      @NonNull MaterialTextView organizationVacancyItemTitle) {
    this.rootView = rootView;
    this.organizationVacancyItemAddress = organizationVacancyItemAddress;
    this.organizationVacancyItemAddressIcon = organizationVacancyItemAddressIcon;
    this.organizationVacancyItemCategoryContainer = organizationVacancyItemCategoryContainer;
    this.organizationVacancyItemCategoryCount = organizationVacancyItemCategoryCount;
    this.organizationVacancyItemCategoryIcon = organizationVacancyItemCategoryIcon;
    this.organizationVacancyItemCategoryText = organizationVacancyItemCategoryText;
    this.organizationVacancyItemPeriod = organizationVacancyItemPeriod;
    this.organizationVacancyItemPeriodIcon = organizationVacancyItemPeriodIcon;
    this.organizationVacancyItemTitle = organizationVacancyItemTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to CardView, so callers can use card methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no parent-built LayoutParams until
   * the caller attaches getRoot() somewhere.
   */
  @NonNull
  public static LayoutItemOrganizationVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrganizationVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent over so the LayoutParams match that parent's type, but always passes false for
    // attaching, so inflate returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.layout_item_organization_vacancy, parent, false);
    // Attaching happens by hand after inflating; a true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrganizationVacancyBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first child
    // not found. The label and the later local string share a name, which Java allows because
    // labels have their own namespace.
    missingId: {
      id = R.id.organization_vacancy_item_address;
      // A null result means no view with that id exists under rootView. A view of another class
      // under the id fails the implicit cast with ClassCastException instead of reaching the
      // break.
      MaterialTextView organizationVacancyItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacancyItemAddress == null) {
        break missingId;
      }

      id = R.id.organization_vacancy_item_address_icon;
      ImageView organizationVacancyItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacancyItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.organization_vacancy_item_category_container;
      LinearLayout organizationVacancyItemCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacancyItemCategoryContainer == null) {
        break missingId;
      }

      id = R.id.organization_vacancy_item_category_count;
      MaterialTextView organizationVacancyItemCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacancyItemCategoryCount == null) {
        break missingId;
      }

      id = R.id.organization_vacancy_item_category_icon;
      ImageView organizationVacancyItemCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacancyItemCategoryIcon == null) {
        break missingId;
      }

      id = R.id.organization_vacancy_item_category_text;
      MaterialTextView organizationVacancyItemCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacancyItemCategoryText == null) {
        break missingId;
      }

      id = R.id.organization_vacancy_item_period;
      MaterialTextView organizationVacancyItemPeriod = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacancyItemPeriod == null) {
        break missingId;
      }

      id = R.id.organization_vacancy_item_period_icon;
      ImageView organizationVacancyItemPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacancyItemPeriodIcon == null) {
        break missingId;
      }

      id = R.id.organization_vacancy_item_title;
      MaterialTextView organizationVacancyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationVacancyItemTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; the cast throws ClassCastException if
      // the root is not a CardView.
      return new LayoutItemOrganizationVacancyBinding((CardView) rootView,
          organizationVacancyItemAddress, organizationVacancyItemAddressIcon,
          organizationVacancyItemCategoryContainer, organizationVacancyItemCategoryCount,
          organizationVacancyItemCategoryIcon, organizationVacancyItemCategoryText,
          organizationVacancyItemPeriod, organizationVacancyItemPeriodIcon,
          organizationVacancyItemTitle);
    }
    // Example: if the address and its icon are found but the category container is not, id still
    // holds R.id.organization_vacancy_item_category_container, and the message ends with that
    // resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

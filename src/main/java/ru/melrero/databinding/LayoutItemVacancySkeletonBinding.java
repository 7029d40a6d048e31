/*
 * Binds the vacancy skeleton item layout to typed view references. inflate inflates the layout
 * resource and hands its root to bind. bind looks up seven child views by id and builds the
 * binding only if every one is found, casting the root to CardView. All fields are final and are
 * set once in the private constructor, so a returned binding always holds the views found at bind
 * time. If any id is absent, bind throws instead of returning a partial binding.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemVacancySkeletonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialTextView vacancySkeletonAddress;

  @NonNull
  public final ImageView vacancySkeletonAddressIcon;

  @NonNull
  public final View vacancySkeletonCategoryContainer;

  @NonNull
  public final View vacancySkeletonDetailed;

  @NonNull
  public final MaterialTextView vacancySkeletonPeriod;

  @NonNull
  public final ImageView vacancySkeletonPeriodIcon;

  @NonNull
  public final View vacancySkeletonTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutItemVacancySkeletonBinding(@NonNull CardView rootView,
      @NonNull MaterialTextView vacancySkeletonAddress, @NonNull ImageView vacancySkeletonAddressIcon,
      @NonNull View vacancySkeletonCategoryContainer, @NonNull View vacancySkeletonDetailed,
      @NonNull MaterialTextView vacancySkeletonPeriod, @NonNull ImageView vacancySkeletonPeriodIcon,
      @NonNull View vacancySkeletonTitle) {
    this.rootView = rootView;
    this.vacancySkeletonAddress = vacancySkeletonAddress;
    this.vacancySkeletonAddressIcon = vacancySkeletonAddressIcon;
    this.vacancySkeletonCategoryContainer = vacancySkeletonCategoryContainer;
    this.vacancySkeletonDetailed = vacancySkeletonDetailed;
    this.vacancySkeletonPeriod = vacancySkeletonPeriod;
    this.vacancySkeletonPeriodIcon = vacancySkeletonPeriodIcon;
    this.vacancySkeletonTitle = vacancySkeletonTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVacancySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout_* attributes have no container to build
    // layout params from. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVacancySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. The parent is still passed so the root gets layout params suited to it, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_item_vacancy_skeleton, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVacancySkeletonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so when a check breaks out, id names the view that was
    // not found. For example, if the period text is missing, the first four lookups succeed and id
    // is R.id.vacancy_skeleton_period at the break. If several views are missing, the lookup order
    // decides which one is reported.
    missingId: {
      id = R.id.vacancy_skeleton_address;
      MaterialTextView vacancySkeletonAddress = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonAddress == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_address_icon;
      ImageView vacancySkeletonAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonAddressIcon == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_category_container;
      View vacancySkeletonCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonCategoryContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_detailed;
      View vacancySkeletonDetailed = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonDetailed == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_period;
      MaterialTextView vacancySkeletonPeriod = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonPeriod == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_period_icon;
      ImageView vacancySkeletonPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonPeriodIcon == null) {
        break missingId;
      }

      id = R.id.vacancy_skeleton_title;
      View vacancySkeletonTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancySkeletonTitle == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups returned non-null. The cast throws
      // ClassCastException if the layout root is not a CardView.
      return new LayoutItemVacancySkeletonBinding((CardView) rootView, vacancySkeletonAddress,
          vacancySkeletonAddressIcon, vacancySkeletonCategoryContainer, vacancySkeletonDetailed,
          vacancySkeletonPeriod, vacancySkeletonPeriodIcon, vacancySkeletonTitle);
    }
    // Converts the numeric id left by the break into its resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a list-item layout whose root is a LinearLayout holding a MaterialCheckBox
 * and a MaterialTextView. Both inflate methods end in bind, and bind can also take a view that was
 * inflated elsewhere. bind looks up each child by resource id once and keeps the results in final
 * fields, so later access costs nothing. If a child is absent, bind stops and throws a
 * NullPointerException that names the first id it could not find.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemCategoriesSelectorHelpTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.categories_selector_help_types_item_check, one level or more below rootView.
   * It is set once, in the constructor, which only bind calls.
   */
  @NonNull
  public final MaterialCheckBox categoriesSelectorHelpTypesItemCheck;

  @NonNull
  public final MaterialTextView categoriesSelectorHelpTypesItemTitle;

  private LayoutItemCategoriesSelectorHelpTypesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox categoriesSelectorHelpTypesItemCheck,
      @NonNull MaterialTextView categoriesSelectorHelpTypesItemTitle) {
    this.rootView = rootView;
    this.categoriesSelectorHelpTypesItemCheck = categoriesSelectorHelpTypesItemCheck;
    this.categoriesSelectorHelpTypesItemTitle = categoriesSelectorHelpTypesItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCategoriesSelectorHelpTypesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached and without parent layout params, so the
    // caller must add it and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCategoriesSelectorHelpTypesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching was asked for, because it would then
    // return parent and not the layout root that bind needs. The addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_item_categories_selector_help_types, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCategoriesSelectorHelpTypesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A lookup that returns null breaks out of this labeled block to the throw below. Success
    // returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      id = R.id.categories_selector_help_types_item_check;
      MaterialCheckBox categoriesSelectorHelpTypesItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorHelpTypesItemCheck == null) {
        break missingId;
      }

      id = R.id.categories_selector_help_types_item_title;
      MaterialTextView categoriesSelectorHelpTypesItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorHelpTypesItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example a view
      // inflated from another layout.
      return new LayoutItemCategoriesSelectorHelpTypesBinding((LinearLayout) rootView,
          categoriesSelectorHelpTypesItemCheck, categoriesSelectorHelpTypesItemTitle);
    }
    // If only the title is missing, the check lookup has already passed, so id holds the title id
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

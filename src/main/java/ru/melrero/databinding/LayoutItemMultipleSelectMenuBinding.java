/*
 * Binds the multiple-select menu item layout, a LinearLayout root with a CheckBox and a
 * MaterialTextView, to typed fields. The inflate overloads lead to bind. bind looks up the check
 * box first and then the title, and builds the binding only if both are found. When a child is
 * missing it throws a NullPointerException naming the first missing ID.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemMultipleSelectMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox commonMultipleSelectMenuItemCheck;

  @NonNull
  public final MaterialTextView commonMultipleSelectMenuItemTitle;

  private LayoutItemMultipleSelectMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox commonMultipleSelectMenuItemCheck,
      @NonNull MaterialTextView commonMultipleSelectMenuItemTitle) {
    this.rootView = rootView;
    this.commonMultipleSelectMenuItemCheck = commonMultipleSelectMenuItemCheck;
    this.commonMultipleSelectMenuItemTitle = commonMultipleSelectMenuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMultipleSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMultipleSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the inflated root. The parent only supplies LayoutParams here, and
    // the optional addView afterwards needs it non-null.
    View root = inflater.inflate(R.layout.layout_item_multiple_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMultipleSelectMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id tracks the lookup in progress. If the check box is missing, the block breaks with id
      // still at the check box, and the title is never searched for.
      id = R.id.common_multiple_select_menu_item_check;
      CheckBox commonMultipleSelectMenuItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (commonMultipleSelectMenuItemCheck == null) {
        break missingId;
      }

      id = R.id.common_multiple_select_menu_item_title;
      MaterialTextView commonMultipleSelectMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonMultipleSelectMenuItemTitle == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; passing any other view to bind throws
      // ClassCastException.
      return new LayoutItemMultipleSelectMenuBinding((LinearLayout) rootView,
          commonMultipleSelectMenuItemCheck, commonMultipleSelectMenuItemTitle);
    }
    // Reached only by a break, so the resource name is that of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

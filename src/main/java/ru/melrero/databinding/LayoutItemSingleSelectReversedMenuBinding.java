/*
 * Binds the layout_item_single_select_reversed_menu layout, a LinearLayout root with a
 * MaterialRadioButton check and a MaterialTextView title. Its ids differ from those of the plain
 * single-select menu item, so this binding cannot bind that layout. Both inflate overloads inflate
 * the layout and call bind. bind resolves both children by id and returns a binding only when both
 * are found, so its fields are never null.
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

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemSingleSelectReversedMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton commonSingleSelectReversedMenuItemCheck;

  @NonNull
  public final MaterialTextView commonSingleSelectReversedMenuItemTitle;

  private LayoutItemSingleSelectReversedMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton commonSingleSelectReversedMenuItemCheck,
      @NonNull MaterialTextView commonSingleSelectReversedMenuItemTitle) {
    this.rootView = rootView;
    this.commonSingleSelectReversedMenuItemCheck = commonSingleSelectReversedMenuItemCheck;
    this.commonSingleSelectReversedMenuItemTitle = commonSingleSelectReversedMenuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSingleSelectReversedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSingleSelectReversedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that root stays the inflated LinearLayout; passing true would
    // make inflate return parent.
    View root = inflater.inflate(R.layout.layout_item_single_select_reversed_menu, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSingleSelectReversedMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // The reversed_menu ids are distinct resources, so a layout that has only the non-reversed
      // ids fails on this first lookup.
      id = R.id.common_single_select_reversed_menu_item_check;
      MaterialRadioButton commonSingleSelectReversedMenuItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (commonSingleSelectReversedMenuItemCheck == null) {
        break missingId;
      }

      id = R.id.common_single_select_reversed_menu_item_title;
      MaterialTextView commonSingleSelectReversedMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonSingleSelectReversedMenuItemTitle == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast throws ClassCastException unless the root
      // is a LinearLayout.
      return new LayoutItemSingleSelectReversedMenuBinding((LinearLayout) rootView,
          commonSingleSelectReversedMenuItemCheck, commonSingleSelectReversedMenuItemTitle);
    }
    // Example: a missing check view breaks on the first lookup with id set to
    // R.id.common_single_select_reversed_menu_item_check, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_item_single_select_menu layout, a LinearLayout root holding a
 * MaterialRadioButton check and a MaterialTextView title. Both inflate overloads inflate the
 * layout and pass it to bind. bind finds each child by id and returns a binding only if both are
 * present, so neither field is ever null. If either child is missing, bind throws a
 * NullPointerException naming the missing id.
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

public final class LayoutItemSingleSelectMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRadioButton commonSingleSelectMenuItemCheck;

  @NonNull
  public final MaterialTextView commonSingleSelectMenuItemTitle;

  private LayoutItemSingleSelectMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRadioButton commonSingleSelectMenuItemCheck,
      @NonNull MaterialTextView commonSingleSelectMenuItemTitle) {
    this.rootView = rootView;
    this.commonSingleSelectMenuItemCheck = commonSingleSelectMenuItemCheck;
    this.commonSingleSelectMenuItemTitle = commonSingleSelectMenuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSingleSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSingleSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that root is the new LinearLayout; inflating with true would return
    // parent.
    View root = inflater.inflate(R.layout.layout_item_single_select_menu, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSingleSelectMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // The check view is looked up before the title, so if both are missing the error names the
      // check id.
      id = R.id.common_single_select_menu_item_check;
      MaterialRadioButton commonSingleSelectMenuItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (commonSingleSelectMenuItemCheck == null) {
        break missingId;
      }

      id = R.id.common_single_select_menu_item_title;
      MaterialTextView commonSingleSelectMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonSingleSelectMenuItemTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException for another root type.
      return new LayoutItemSingleSelectMenuBinding((LinearLayout) rootView,
          commonSingleSelectMenuItemCheck, commonSingleSelectMenuItemTitle);
    }
    // Example: with the radio button found but no title, id still holds
    // R.id.common_single_select_menu_item_title, which becomes the name in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row layout with a LinearLayout root, a CheckBox and one MaterialTextView, and it shares
 * the R.id.check_box id with the other checkbox row. The inflate methods finish in bind. bind
 * fills the final fields in a fixed order or throws a NullPointerException naming the first
 * missing id.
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

public final class LayoutItemCheckboxVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialTextView text;

  private LayoutItemCheckboxVariantBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCheckboxVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCheckboxVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, reaches bind. A non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_checkbox_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCheckboxVariantBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run check_box, then text. When both are missing, check_box is the one reported.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new LayoutItemCheckboxVariantBinding((LinearLayout) rootView, checkBox, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

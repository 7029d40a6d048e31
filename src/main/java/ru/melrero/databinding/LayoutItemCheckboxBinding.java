/*
 * Binds a row layout whose LinearLayout root holds a CheckBox and two MaterialTextViews. Both
 * inflate paths finish in bind. bind looks the three children up in a fixed order and keeps them
 * in final fields. A missing child stops binding with a NullPointerException that names its id.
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

public final class LayoutItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain CheckBox, not the Material subclass, so bind accepts any CheckBox found under
   * R.id.check_box.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialTextView helper;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemCheckboxBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull MaterialTextView helper, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.helper = helper;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that bind receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.layout_item_checkbox, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCheckboxBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run check_box, then helper, then title. If both helper and title are missing,
    // only helper is reported, because the first null breaks out.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.helper;
      MaterialTextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutItemCheckboxBinding((LinearLayout) rootView, checkBox, helper, title);
    }
    // getResourceName gives the "package:type/name" form, for example "ru.melrero:id/helper", so the
    // failing view can be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a single CheckBox. Both inflate overloads end in bind, and bind
 * only checks for null and casts, because there are no child views to look up.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

public final class LayoutElementCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private LayoutElementCheckboxBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElementCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElementCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params; the view is added
    // below instead, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_element_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElementCheckboxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutElementCheckboxBinding((CheckBox) rootView);
  }
}

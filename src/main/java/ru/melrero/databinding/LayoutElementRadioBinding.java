/*
 * Wraps a layout whose root is a single RadioButton. Both inflate overloads lead to bind, which
 * rejects null and casts the view; a root of another type fails with ClassCastException.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

public final class LayoutElementRadioBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private LayoutElementRadioBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutElementRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutElementRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params here. The explicit addView
    // below does the attaching, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_element_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutElementRadioBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutElementRadioBinding((RadioButton) rootView);
  }
}

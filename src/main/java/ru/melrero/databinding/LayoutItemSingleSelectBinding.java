/*
 * Binds the layout_item_single_select layout, which consists of a single RadioButton. Because that
 * button is the root, bind needs no child lookup. The select field and getRoot return the same
 * object.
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

public final class LayoutItemSingleSelectBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton select;

  private LayoutItemSingleSelectBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton select) {
    this.rootView = rootView;
    this.select = select;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the button gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the button itself and not parent.
    View root = inflater.inflate(R.layout.layout_item_single_select, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSingleSelectBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // select is the root itself, so both fields point at one button; a root that is not a
    // RadioButton throws ClassCastException here.
    RadioButton select = (RadioButton) rootView;

    return new LayoutItemSingleSelectBinding((RadioButton) rootView, select);
  }
}

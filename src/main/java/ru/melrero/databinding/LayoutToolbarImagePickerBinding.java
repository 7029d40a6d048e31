/*
 * Binds a layout made of one MaterialToolbar at its root, exposed as imagePickerToolbar and,
 * through getRoot(), as the same object. inflate creates the tree and hands it to bind, which
 * checks the root and casts it without searching for children.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import ru.melrero.R;

public final class LayoutToolbarImagePickerBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar imagePickerToolbar;

  private LayoutToolbarImagePickerBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar imagePickerToolbar) {
    this.rootView = rootView;
    this.imagePickerToolbar = imagePickerToolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only takes layout params from it. attachToParent true
    // adds the view by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarImagePickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialToolbar.
    MaterialToolbar imagePickerToolbar = (MaterialToolbar) rootView;

    return new LayoutToolbarImagePickerBinding((MaterialToolbar) rootView, imagePickerToolbar);
  }
}

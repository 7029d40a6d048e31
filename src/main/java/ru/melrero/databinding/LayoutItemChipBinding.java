/*
 * Wraps a layout whose root view is itself a Chip, so the binding holds only that root and does no
 * child lookups.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import ru.melrero.R;

public final class LayoutItemChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private LayoutItemChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    // The chip comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the Chip and not parent. A non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemChipBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on rootView itself, and the message names
    // just the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view passed here must be a Chip, or the cast throws ClassCastException.
    return new LayoutItemChipBinding((Chip) rootView);
  }
}

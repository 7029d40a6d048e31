/*
 * Binds the layout_item_tag layout, which is a single MaterialTextView and has no named children.
 * getRoot is the only handle on the view, so callers set its text through it.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemTagBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private LayoutItemTagBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the text view gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the text view itself and not parent.
    View root = inflater.inflate(R.layout.layout_item_tag, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTagBinding bind(@NonNull View rootView) {
    // Casting null would pass silently, so this check is the only guard against a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a MaterialTextView.
    return new LayoutItemTagBinding((MaterialTextView) rootView);
  }
}

/*
 * Binds a layout whose root is a MaterialToolbar, exposed both as applicationToolbar and through
 * getRoot() as one object. inflate builds the view, adds it to parent when asked, and calls bind,
 * which only checks and casts the root.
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

public final class LayoutToolbarTransparentAccentBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar applicationToolbar;

  private LayoutToolbarTransparentAccentBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar applicationToolbar) {
    this.rootView = rootView;
    this.applicationToolbar = applicationToolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarTransparentAccentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarTransparentAccentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only lets it supply layout params. The addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_transparent_accent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarTransparentAccentBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. Any root other than a
    // MaterialToolbar fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialToolbar applicationToolbar = (MaterialToolbar) rootView;

    return new LayoutToolbarTransparentAccentBinding((MaterialToolbar) rootView,
        applicationToolbar);
  }
}

/*
 * Binds a layout whose only bound view is the root MaterialToolbar, so getRoot() and
 * applicationToolbar refer to the same object. The inflate overloads create the view, attach it on
 * request and call bind, which does no id lookups.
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

public final class LayoutToolbarShadeBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar applicationToolbar;

  private LayoutToolbarShadeBinding(@NonNull MaterialToolbar rootView,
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
  public static LayoutToolbarShadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarShadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The addView below makes a non-null parent
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_shade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarShadeBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A root of another type
    // fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialToolbar applicationToolbar = (MaterialToolbar) rootView;

    return new LayoutToolbarShadeBinding((MaterialToolbar) rootView, applicationToolbar);
  }
}

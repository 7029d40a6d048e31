/*
 * Binds a layout made of a single MaterialToolbar at the root, which getRoot() and
 * applicationToolbar both return as one object. Both inflate overloads end in bind, which only
 * checks the root for null and casts it.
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

public final class LayoutToolbarEmptyBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar applicationToolbar;

  private LayoutToolbarEmptyBinding(@NonNull MaterialToolbar rootView,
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
  public static LayoutToolbarEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. When attachToParent is true
    // the view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_toolbar_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarEmptyBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A root of any type other
    // than MaterialToolbar fails at the cast that follows.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialToolbar applicationToolbar = (MaterialToolbar) rootView;

    return new LayoutToolbarEmptyBinding((MaterialToolbar) rootView, applicationToolbar);
  }
}

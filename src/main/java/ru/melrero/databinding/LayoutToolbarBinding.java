/*
 * Binds a layout whose root is an AppBarLayout containing a MaterialToolbar, and exposes both as
 * typed fields. The inflate overloads build the view tree and pass it to bind, which finds the
 * toolbar by id and stores the references. bind also works on a tree inflated elsewhere.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.melrero.R;

public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarAppBar;

  private LayoutToolbarBinding(@NonNull AppBarLayout rootView, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarAppBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarAppBar = toolbarAppBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      AppBarLayout toolbarAppBar = (AppBarLayout) rootView;

      return new LayoutToolbarBinding((AppBarLayout) rootView, toolbar, toolbarAppBar);
    }
    // Reached only through the break, with id still R.id.toolbar. The exception message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is an AppBarLayout with a MaterialToolbar below it. The root is
 * exposed as applicationAppBar and the toolbar as applicationToolbar. inflate builds the tree and
 * passes it to bind, which casts the root, looks up the toolbar by id, and either returns the
 * filled binding or throws.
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

public final class LayoutToolbarEmptyWithTitleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout applicationAppBar;

  @NonNull
  public final MaterialToolbar applicationToolbar;

  private LayoutToolbarEmptyWithTitleBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout applicationAppBar, @NonNull MaterialToolbar applicationToolbar) {
    this.rootView = rootView;
    this.applicationAppBar = applicationAppBar;
    this.applicationToolbar = applicationToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarEmptyWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarEmptyWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens on the next lines, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_empty_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarEmptyWithTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not an AppBarLayout throws ClassCastException
      // before any child lookup.
      AppBarLayout applicationAppBar = (AppBarLayout) rootView;

      id = R.id.application_toolbar;
      MaterialToolbar applicationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (applicationToolbar == null) {
        break missingId;
      }

      return new LayoutToolbarEmptyWithTitleBinding((AppBarLayout) rootView, applicationAppBar,
          applicationToolbar);
    }
    // Reached only when the toolbar lookup returned null. id is still R.id.application_toolbar,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

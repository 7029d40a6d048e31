/*
 * Binds the white toolbar-with-title layout, whose root is an AppBarLayout holding a
 * MaterialToolbar child. inflate loads the layout and calls bind, which treats the root as
 * applicationAppBar and looks up the toolbar by id. The holder is built only when that lookup
 * succeeds; otherwise an exception names the id that was not found.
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

public final class LayoutToolbarWhiteWithTitleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout applicationAppBar;

  @NonNull
  public final MaterialToolbar applicationToolbar;

  private LayoutToolbarWhiteWithTitleBinding(@NonNull AppBarLayout rootView,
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
  public static LayoutToolbarWhiteWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarWhiteWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_white_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarWhiteWithTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, with id
    // still holding the id that was not found.
    missingId: {
      // The root itself serves as the app bar, so no lookup is needed for it.
      AppBarLayout applicationAppBar = (AppBarLayout) rootView;

      id = R.id.application_toolbar;
      MaterialToolbar applicationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (applicationToolbar == null) {
        break missingId;
      }

      return new LayoutToolbarWhiteWithTitleBinding((AppBarLayout) rootView, applicationAppBar,
          applicationToolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

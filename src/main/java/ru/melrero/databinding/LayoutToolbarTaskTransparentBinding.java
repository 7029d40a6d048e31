/*
 * Binds a layout whose root is an AppBarLayout holding a MaterialToolbar and a MaterialTextView.
 * The root is exposed as taskAppbarTransparent and both children as final fields. inflate builds
 * the tree and passes it to bind, which casts the root and then finds the toolbar and the text
 * view by id, in that order. The first child not found stops the lookup and causes a
 * NullPointerException naming its id.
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
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutToolbarTaskTransparentBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout taskAppbarTransparent;

  @NonNull
  public final MaterialToolbar taskToolbarTransparent;

  @NonNull
  public final MaterialTextView taskToolbarTransparentNumber;

  private LayoutToolbarTaskTransparentBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout taskAppbarTransparent, @NonNull MaterialToolbar taskToolbarTransparent,
      @NonNull MaterialTextView taskToolbarTransparentNumber) {
    this.rootView = rootView;
    this.taskAppbarTransparent = taskAppbarTransparent;
    this.taskToolbarTransparent = taskToolbarTransparent;
    this.taskToolbarTransparentNumber = taskToolbarTransparentNumber;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarTaskTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarTaskTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params. The manual attach below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_toolbar_task_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarTaskTransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
      // rather than a missing-view error.
      AppBarLayout taskAppbarTransparent = (AppBarLayout) rootView;

      id = R.id.task_toolbar_transparent;
      MaterialToolbar taskToolbarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (taskToolbarTransparent == null) {
        break missingId;
      }

      id = R.id.task_toolbar_transparent_number;
      MaterialTextView taskToolbarTransparentNumber = ViewBindings.findChildViewById(rootView, id);
      if (taskToolbarTransparentNumber == null) {
        break missingId;
      }

      return new LayoutToolbarTaskTransparentBinding((AppBarLayout) rootView, taskAppbarTransparent,
          taskToolbarTransparent, taskToolbarTransparentNumber);
    }
    // Example: if the toolbar exists but the number view does not, id here is
    // R.id.task_toolbar_transparent_number, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

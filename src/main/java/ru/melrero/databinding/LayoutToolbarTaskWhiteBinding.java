/*
 * Binds a layout rooted in an AppBarLayout that contains a MaterialToolbar and a MaterialTextView;
 * the root is also exposed as taskAppbarWhite. Both inflate overloads finish in bind. bind casts
 * the root, then searches for the toolbar and the text view by id in that order, and stops at the
 * first one missing. A successful bind yields an object holding only final references.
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

public final class LayoutToolbarTaskWhiteBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout taskAppbarWhite;

  @NonNull
  public final MaterialToolbar taskToolbarWhite;

  @NonNull
  public final MaterialTextView taskToolbarWhiteNumber;

  private LayoutToolbarTaskWhiteBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout taskAppbarWhite, @NonNull MaterialToolbar taskToolbarWhite,
      @NonNull MaterialTextView taskToolbarWhiteNumber) {
    this.rootView = rootView;
    this.taskAppbarWhite = taskAppbarWhite;
    this.taskToolbarWhite = taskToolbarWhite;
    this.taskToolbarWhiteNumber = taskToolbarWhiteNumber;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarTaskWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarTaskWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view stays unattached until the next lines.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_task_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarTaskWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppBarLayout taskAppbarWhite = (AppBarLayout) rootView;

      id = R.id.task_toolbar_white;
      MaterialToolbar taskToolbarWhite = ViewBindings.findChildViewById(rootView, id);
      if (taskToolbarWhite == null) {
        break missingId;
      }

      // id is reassigned before each lookup so the error path reports the view that was actually
      // missing.
      id = R.id.task_toolbar_white_number;
      MaterialTextView taskToolbarWhiteNumber = ViewBindings.findChildViewById(rootView, id);
      if (taskToolbarWhiteNumber == null) {
        break missingId;
      }

      return new LayoutToolbarTaskWhiteBinding((AppBarLayout) rootView, taskAppbarWhite,
          taskToolbarWhite, taskToolbarWhiteNumber);
    }
    // Reached only through a break. If the toolbar is absent, id is R.id.task_toolbar_white;
    // otherwise it is R.id.task_toolbar_white_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

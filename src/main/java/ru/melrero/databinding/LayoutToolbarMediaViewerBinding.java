/*
 * Binds a layout whose root is an AppBarLayout containing a MaterialToolbar and a
 * MaterialTextView, each exposed as a typed field, with the root also exposed as
 * mediaViewerAppBar. inflate builds the tree and passes it to bind. bind casts the root, then
 * looks up the toolbar and the text view by id in that order, stopping at the first one missing.
 * The resulting instance holds only final references.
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

public final class LayoutToolbarMediaViewerBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout mediaViewerAppBar;

  @NonNull
  public final MaterialToolbar mediaViewerToolbar;

  @NonNull
  public final MaterialTextView mediaViewerToolbarTitle;

  private LayoutToolbarMediaViewerBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout mediaViewerAppBar, @NonNull MaterialToolbar mediaViewerToolbar,
      @NonNull MaterialTextView mediaViewerToolbarTitle) {
    this.rootView = rootView;
    this.mediaViewerAppBar = mediaViewerAppBar;
    this.mediaViewerToolbar = mediaViewerToolbar;
    this.mediaViewerToolbarTitle = mediaViewerToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attachToRoot stays false. The view is attached on the
    // next lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_media_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarMediaViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppBarLayout mediaViewerAppBar = (AppBarLayout) rootView;

      id = R.id.media_viewer_toolbar;
      MaterialToolbar mediaViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewerToolbar == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.media_viewer_toolbar_title;
      MaterialTextView mediaViewerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewerToolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarMediaViewerBinding((AppBarLayout) rootView, mediaViewerAppBar,
          mediaViewerToolbar, mediaViewerToolbarTitle);
    }
    // Example: if the toolbar is found but the title is not, id equals
    // R.id.media_viewer_toolbar_title, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

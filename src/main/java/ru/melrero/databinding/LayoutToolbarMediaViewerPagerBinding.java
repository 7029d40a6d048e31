/*
 * Binds a layout rooted in an AppBarLayout that holds a MaterialToolbar and a MaterialTextView,
 * each exposed as a final field, with the root also exposed as mediaViewerAppBar. Both inflate
 * overloads end in bind, which casts the root first and then finds the toolbar and the title by
 * id, in that order. Any missing child aborts the binding with a NullPointerException naming it.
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

public final class LayoutToolbarMediaViewerPagerBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout mediaViewerAppBar;

  @NonNull
  public final MaterialToolbar mediaViewerToolbar;

  @NonNull
  public final MaterialTextView mediaViewerToolbarTitle;

  private LayoutToolbarMediaViewerPagerBinding(@NonNull AppBarLayout rootView,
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
  public static LayoutToolbarMediaViewerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarMediaViewerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent contributes only layout params. Attaching is done by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_toolbar_media_viewer_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarMediaViewerPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not an AppBarLayout fails here with ClassCastException, before either child
      // is searched for.
      AppBarLayout mediaViewerAppBar = (AppBarLayout) rootView;

      id = R.id.media_viewer_toolbar;
      MaterialToolbar mediaViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewerToolbar == null) {
        break missingId;
      }

      id = R.id.media_viewer_toolbar_title;
      MaterialTextView mediaViewerToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewerToolbarTitle == null) {
        break missingId;
      }

      return new LayoutToolbarMediaViewerPagerBinding((AppBarLayout) rootView, mediaViewerAppBar,
          mediaViewerToolbar, mediaViewerToolbarTitle);
    }
    // id holds the lookup that failed: R.id.media_viewer_toolbar if the toolbar is absent,
    // otherwise R.id.media_viewer_toolbar_title. Its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

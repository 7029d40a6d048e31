/*
 * Binds the media viewer image layout, a FrameLayout root holding a single ImageView. Both inflate
 * overloads inflate that layout and hand its root to bind. bind requires the
 * media_viewer_image_item child and throws a NullPointerException with its resource name when the
 * child is absent.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemMediaViewerImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mediaViewerImageItem;

  private LayoutItemMediaViewerImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mediaViewerImageItem) {
    this.rootView = rootView;
    this.mediaViewerImageItem = mediaViewerImageItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMediaViewerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMediaViewerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the FrameLayout root. The parent, when given, only
    // shapes its LayoutParams until addView attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_media_viewer_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMediaViewerImageBinding bind(@NonNull View rootView) {
    int id = R.id.media_viewer_image_item;
    ImageView mediaViewerImageItem = ViewBindings.findChildViewById(rootView, id);
    if (mediaViewerImageItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast demands a FrameLayout root; binding another view type throws ClassCastException.
    return new LayoutItemMediaViewerImageBinding((FrameLayout) rootView, mediaViewerImageItem);
  }
}

/*
 * Binds the media viewer list item layout, a ConstraintLayout root with one ImageView,
 * media_viewer_list_item. inflate creates the tree and calls bind on its root. bind succeeds only
 * if that child is found, and otherwise throws a NullPointerException naming the ID's resource.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemMediaViewerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mediaViewerListItem;

  private LayoutItemMediaViewerListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mediaViewerListItem) {
    this.rootView = rootView;
    this.mediaViewerListItem = mediaViewerListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMediaViewerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMediaViewerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root instead of the parent, and attaching is done
    // manually. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_item_media_viewer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMediaViewerListItemBinding bind(@NonNull View rootView) {
    int id = R.id.media_viewer_list_item;
    ImageView mediaViewerListItem = ViewBindings.findChildViewById(rootView, id);
    if (mediaViewerListItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The child was checked just above. The cast requires the bound view to be a ConstraintLayout,
    // or it throws ClassCastException.
    return new LayoutItemMediaViewerListItemBinding((ConstraintLayout) rootView, mediaViewerListItem);
  }
}

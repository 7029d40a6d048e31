/*
 * Binds the knowledge base video layout, a LinearLayout root with two ImageView children, image
 * and playVideo. inflate builds the tree and hands its root to bind. bind looks the children up in
 * a fixed order, image then play_video, and builds the binding only when both exist. If either is
 * missing it throws a NullPointerException carrying that child's resource name.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemKnowledgeBaseVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playVideo;

  private LayoutItemKnowledgeBaseVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull ImageView playVideo) {
    this.rootView = rootView;
    this.image = image;
    this.playVideo = playVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemKnowledgeBaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root. Attaching happens separately below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_knowledge_base_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemKnowledgeBaseVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Because id is reassigned before each lookup, a missing image leaves id at R.id.image when
      // the block breaks, and play_video is never looked up.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      // The cast assumes the bound view is this layout's LinearLayout root; any other view type
      // throws ClassCastException.
      return new LayoutItemKnowledgeBaseVideoBinding((LinearLayout) rootView, image, playVideo);
    }
    // This is reached only through a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

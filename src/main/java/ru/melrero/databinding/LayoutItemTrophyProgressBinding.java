/*
 * Binds a trophy progress item: a ConstraintLayout holding a progress image and a title text view.
 * The inflate methods create the views from the layout resource and pass the root to bind. Bind
 * resolves both children by id in order and throws, naming the first id it fails to find. As a
 * result, returned instances always hold both views.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import common.library.android.widget.circularProgressImage.ProgressImageView;

import ru.melrero.R;

public final class LayoutItemTrophyProgressBinding implements ViewBinding {
  /**
   * getRoot exposes this typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root. This differs from the trophy binding, where the image is the root
   * itself.
   */
  @NonNull
  public final ProgressImageView itemTrophyProgressImage;

  @NonNull
  public final MaterialTextView itemTrophyProgressTitle;

  private LayoutItemTrophyProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressImageView itemTrophyProgressImage,
      @NonNull MaterialTextView itemTrophyProgressTitle) {
    this.rootView = rootView;
    this.itemTrophyProgressImage = itemTrophyProgressImage;
    this.itemTrophyProgressTitle = itemTrophyProgressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTrophyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTrophyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root even when a parent is given.
    View root = inflater.inflate(R.layout.layout_item_trophy_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTrophyProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The image is looked up first. If both children are missing, the error reports the image's
    // id.
    missingId: {
      id = R.id.item_trophy_progress_image;
      ProgressImageView itemTrophyProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTrophyProgressImage == null) {
        break missingId;
      }

      id = R.id.item_trophy_progress_title;
      MaterialTextView itemTrophyProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTrophyProgressTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutItemTrophyProgressBinding((ConstraintLayout) rootView,
          itemTrophyProgressImage, itemTrophyProgressTitle);
    }
    // Example: if the image is found but the title is not, id is R.id.item_trophy_progress_title,
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an image tile layout under a ConstraintLayout root: an image, a clear button and a
 * progress bar. bind looks them up in the order clear, image, loading. Only when all three exist
 * does it cast the root and build the holder; otherwise it throws, naming the first missing id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemAddImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton clear;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar loading;

  private LayoutItemAddImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton clear, @NonNull ImageView image,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.clear = clear;
    this.image = image;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout parameters but not attached; addView below
    // attaches it when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAddImageBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the message after the block names the id that failed.
    int id;
    missingId: {
      id = R.id.clear;
      // Returns null when no view under rootView has this id, and that null breaks out of the
      // block.
      AppCompatImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported even when
      // the root has the wrong type.
      return new LayoutItemAddImageBinding((ConstraintLayout) rootView, clear, image, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

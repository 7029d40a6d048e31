/*
 * Binds the tree of layout_item_file, a ConstraintLayout holding text views, an image button, a
 * progress bar and an image view. The inflate methods inflate without attaching, optionally add
 * the root to the parent and call bind; bind finds each child by ID in order and either constructs
 * the object or throws a NullPointerException naming the first missing ID. All fields are final
 * and set once, so they refer to the same views for the life of the object.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemFileBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fileName;

  @NonNull
  public final MaterialTextView fileSize;

  /**
   * Here R.id.icon must be an ImageButton, while other layouts use the same ID for other classes;
   * binding the wrong layout's root throws ClassCastException at the lookup.
   */
  @NonNull
  public final ImageButton icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView remove;

  private LayoutItemFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fileName, @NonNull MaterialTextView fileSize,
      @NonNull ImageButton icon, @NonNull ProgressBar progress, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.icon = icon;
    this.progress = progress;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    // The root inflated this way has no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LayoutItemFileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if file_size is absent but file_name is present, the break runs with id set to
      // R.id.file_size and the message names that ID.
      id = R.id.file_name;
      MaterialTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      MaterialTextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageButton icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      return new LayoutItemFileBinding((ConstraintLayout) rootView, fileName, fileSize, icon,
          progress, remove);
    }
    // getResourceName throws Resources.NotFoundException if id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

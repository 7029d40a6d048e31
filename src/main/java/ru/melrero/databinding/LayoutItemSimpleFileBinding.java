/*
 * Binds the layout_item_simple_file layout, a ConstraintLayout root with two MaterialTextView
 * children for the file name and size and an ImageView icon. The inflate overloads inflate the
 * layout and pass the result to bind. bind finds all three children by id and returns a binding
 * only when every one is present, so its fields are never null. Callers read the tree through
 * getRoot and fill the three views through the fields.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemSimpleFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView fileName;

  @NonNull
  public final MaterialTextView fileSize;

  @NonNull
  public final ImageView icon;

  private LayoutItemSimpleFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView fileName, @NonNull MaterialTextView fileSize,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSimpleFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSimpleFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that root is the new view; inflating with true would return parent
    // in its place.
    View root = inflater.inflate(R.layout.layout_item_simple_file, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSimpleFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Checked in the order file_name, file_size, icon; if more than one is missing, the error
      // reports the first of these.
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
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException for
      // any other type.
      return new LayoutItemSimpleFileBinding((ConstraintLayout) rootView, fileName, fileSize, icon);
    }
    // Example: if fileName and fileSize exist but icon does not, id holds R.id.icon, so the
    // message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

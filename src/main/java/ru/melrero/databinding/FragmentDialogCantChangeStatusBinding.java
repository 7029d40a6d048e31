/*
 * Binds the layout shown when a status cannot be changed: a close icon, an image and a title under
 * a ConstraintLayout root. Inflating and binding both go through bind, which looks each view up by
 * id and builds the binding only if all three exist.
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

public final class FragmentDialogCantChangeStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView title;

  private FragmentDialogCantChangeStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ImageView image, @NonNull MaterialTextView title) {
    // Each field is assigned once here and never reassigned, so a binding always points at the
    // same views for its whole life.
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCantChangeStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCantChangeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null; it only lends layout params to the root unless attachToParent is
    // true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_cant_change_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCantChangeStatusBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      // Both the close icon and the image are ImageView, so each is found by its own id, not by
      // type.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself is not searched for the three children; it is only cast, and must be a
      // ConstraintLayout.
      return new FragmentDialogCantChangeStatusBinding((ConstraintLayout) rootView, close, image,
          title);
    }
    // Example: if only the title is missing, the close and image lookups succeed, id is left at
    // R.id.title, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

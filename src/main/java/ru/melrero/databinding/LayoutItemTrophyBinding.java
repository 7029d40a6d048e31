/*
 * Binds a layout whose root is itself the only view of interest, a ProgressImageView. Inflate
 * creates it from the layout resource and delegates to bind. Bind uses the root for both fields
 * without any child lookup.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.library.android.widget.circularProgressImage.ProgressImageView;

import ru.melrero.R;

public final class LayoutItemTrophyBinding implements ViewBinding {
  /**
   * Private and the same object as trophyImage.
   */
  @NonNull
  private final ProgressImageView rootView;

  /**
   * The same object as rootView, because bind casts the root rather than searching below it.
   */
  @NonNull
  public final ProgressImageView trophyImage;

  private LayoutItemTrophyBinding(@NonNull ProgressImageView rootView,
      @NonNull ProgressImageView trophyImage) {
    this.rootView = rootView;
    this.trophyImage = trophyImage;
  }

  @Override
  @NonNull
  public ProgressImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTrophyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTrophyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_trophy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTrophyBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ProgressImageView.
    ProgressImageView trophyImage = (ProgressImageView) rootView;

    return new LayoutItemTrophyBinding((ProgressImageView) rootView, trophyImage);
  }
}

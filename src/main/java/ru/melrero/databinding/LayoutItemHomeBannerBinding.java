/*
 * Binds layout_item_home_banner, whose root is a single ShapeableImageView with no children to
 * look up. inflate builds the view detached, attaches it only on request, and passes it to bind,
 * which casts the root and returns the binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

import ru.melrero.R;

public final class LayoutItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ShapeableImageView rootView;

  /**
   * Points at the root itself, so icon and getRoot() return the same object.
   */
  @NonNull
  public final ShapeableImageView icon;

  private LayoutItemHomeBannerBinding(@NonNull ShapeableImageView rootView,
      @NonNull ShapeableImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ShapeableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeBannerBinding bind(@NonNull View rootView) {
    // The only guard against null, since no child lookup runs that would otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ShapeableImageView.
    ShapeableImageView icon = (ShapeableImageView) rootView;

    return new LayoutItemHomeBannerBinding((ShapeableImageView) rootView, icon);
  }
}

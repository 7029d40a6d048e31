/*
 * Binds the layout_item_social layout, which is a single ImageView. The root is the only view, so
 * bind casts it instead of searching for children. commonSocialItem and getRoot return the same
 * object.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

public final class LayoutItemSocialBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView commonSocialItem;

  private LayoutItemSocialBinding(@NonNull ImageView rootView,
      @NonNull ImageView commonSocialItem) {
    this.rootView = rootView;
    this.commonSocialItem = commonSocialItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the ImageView itself and not parent.
    View root = inflater.inflate(R.layout.layout_item_social, parent, false);
    if (attachToParent) {
      // Taken only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSocialBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check keeps a null root from producing a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the root; if the root is not an ImageView, the cast throws
    // ClassCastException.
    ImageView commonSocialItem = (ImageView) rootView;

    return new LayoutItemSocialBinding((ImageView) rootView, commonSocialItem);
  }
}

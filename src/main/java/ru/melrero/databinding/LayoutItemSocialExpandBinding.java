/*
 * Binds the layout_item_social_expand layout, which is a single MaterialTextView. Since the root
 * is that view, bind casts it and performs no id lookup. commonSocialExpandItem and getRoot return
 * the same text view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemSocialExpandBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView commonSocialExpandItem;

  private LayoutItemSocialExpandBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView commonSocialExpandItem) {
    this.rootView = rootView;
    this.commonSocialExpandItem = commonSocialExpandItem;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSocialExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the text view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSocialExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that root is the text view; with true, inflate would return parent.
    View root = inflater.inflate(R.layout.layout_item_social_expand, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSocialExpandBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this check is what stops a null root from yielding a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the item itself, so both references point to one view; any root type other than
    // MaterialTextView throws ClassCastException.
    MaterialTextView commonSocialExpandItem = (MaterialTextView) rootView;

    return new LayoutItemSocialExpandBinding((MaterialTextView) rootView, commonSocialExpandItem);
  }
}

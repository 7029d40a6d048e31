/*
 * Binds the layout_item_non_select_menu layout, a LinearLayout row with a check image and a title
 * text. The inflate overloads produce the view and then call bind. bind resolves the two children
 * by id and creates the binding only if both exist. Otherwise it throws with the name of the
 * missing id.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemNonSelectMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView typing lets callers swap or hide the check drawable directly.
   */
  @NonNull
  public final ImageView commonNonSelectMenuItemCheck;

  @NonNull
  public final MaterialTextView commonNonSelectMenuItemTitle;

  private LayoutItemNonSelectMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonNonSelectMenuItemCheck,
      @NonNull MaterialTextView commonNonSelectMenuItemTitle) {
    this.rootView = rootView;
    this.commonNonSelectMenuItemCheck = commonNonSelectMenuItemCheck;
    this.commonNonSelectMenuItemTitle = commonNonSelectMenuItemTitle;
  }

  /**
   * LinearLayout return type narrows the ViewBinding contract, so no cast is needed at call sites.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNonSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNonSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned row itself reaches bind; attaching, if asked for, happens
    // afterwards.
    View root = inflater.inflate(R.layout.layout_item_non_select_menu, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNonSelectMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Only two checks. If the check image is absent, the title is never looked up, and the error
    // names the check id.
    missingId: {
      id = R.id.common_non_select_menu_item_check;
      ImageView commonNonSelectMenuItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (commonNonSelectMenuItemCheck == null) {
        break missingId;
      }

      id = R.id.common_non_select_menu_item_title;
      MaterialTextView commonNonSelectMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonNonSelectMenuItemTitle == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the row's root element is that class.
      return new LayoutItemNonSelectMenuBinding((LinearLayout) rootView,
          commonNonSelectMenuItemCheck, commonNonSelectMenuItemTitle);
    }
    // id holds whichever of the two lookups failed, turned into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.layout_item_crm_set_time_variant, whose root is a ConstraintLayout, and exposes
 * its seven required child views as final fields. Both inflate overloads build the view tree and
 * pass it to bind. bind finds every child by id and either returns a complete binding or throws.
 * Callers that already hold an inflated view can call bind directly. An instance keeps only the
 * view references captured at construction.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemCrmSetTimeVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView availableTime;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialCheckBox check;

  @NonNull
  public final MaterialTextView id_2;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final ImageView watchIcon;

  /**
   * Private, so every instance comes from bind, which has already rejected any missing view before
   * calling here.
   */
  private LayoutItemCrmSetTimeVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView availableTime, @NonNull ShapeableImageView avatar,
      @NonNull MaterialCheckBox check, @NonNull MaterialTextView id_2,
      @NonNull MaterialTextView name, @NonNull MaterialTextView time, @NonNull ImageView watchIcon) {
    this.rootView = rootView;
    this.availableTime = availableTime;
    this.avatar = avatar;
    this.check = check;
    this.id_2 = id_2;
    this.name = name;
    this.time = time;
    this.watchIcon = watchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCrmSetTimeVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCrmSetTimeVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. With true it would return parent instead, and
    // bind would receive the wrong view.
    View root = inflater.inflate(R.layout.layout_item_crm_set_time_variant, parent, false);
    // Attaching is done by hand after inflation, and a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCrmSetTimeVariantBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view in
    // this order. For example, a root lacking both avatar and time reports only avatar.
    missingId: {
      id = R.id.available_time;
      MaterialTextView availableTime = ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check;
      MaterialCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.id;
      MaterialTextView id_2 = ViewBindings.findChildViewById(rootView, id);
      if (id_2 == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.watch_icon;
      ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new LayoutItemCrmSetTimeVariantBinding((ConstraintLayout) rootView, availableTime,
          avatar, check, id_2, name, time, watchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

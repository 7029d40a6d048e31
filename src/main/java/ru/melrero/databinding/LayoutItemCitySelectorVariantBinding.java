/*
 * Binds a row layout whose ConstraintLayout root holds an ImageView, a divider and a
 * MaterialTextView. The inflate methods create the root and pass it to bind. bind resolves each
 * child by id in a fixed order into final fields, or throws a NullPointerException that names the
 * first missing id.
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

public final class LayoutItemCitySelectorVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * This field is typed as plain View, so any view kind with R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView text;

  private LayoutItemCitySelectorVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull View divider, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCitySelectorVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCitySelectorVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root, not parent, is bound. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_city_selector_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCitySelectorVariantBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run arrow, divider, then text. If arrow is present and divider is missing, id is
    // R.id.divider at the break and text is never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new LayoutItemCitySelectorVariantBinding((ConstraintLayout) rootView, arrow, divider,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

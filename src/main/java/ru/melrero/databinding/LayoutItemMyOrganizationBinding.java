/*
 * Binds the organization item layout, a ConstraintLayout root with seven required children, to
 * typed fields. The children are join and leave MaterialButtons, a LinearLayout container, a logo
 * ImageView and three MaterialTextView children. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks each child up in a fixed order and stops at the first missing
 * one, throwing a NullPointerException with its resource name. The constructor runs only after all
 * seven are found, so every public field is non-null.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemMyOrganizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton join;

  @NonNull
  public final LinearLayout joinOrLeaveContainer;

  @NonNull
  public final MaterialButton leave;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialTextView rating;

  @NonNull
  public final MaterialTextView volunteersCount;

  /**
   * Private, so bind is the only caller, and each view it receives has been null-checked
   * beforehand.
   */
  private LayoutItemMyOrganizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton join, @NonNull LinearLayout joinOrLeaveContainer,
      @NonNull MaterialButton leave, @NonNull ImageView logo, @NonNull MaterialTextView name,
      @NonNull MaterialTextView rating, @NonNull MaterialTextView volunteersCount) {
    this.rootView = rootView;
    this.join = join;
    this.joinOrLeaveContainer = joinOrLeaveContainer;
    this.leave = leave;
    this.logo = logo;
    this.name = name;
    this.rating = rating;
    this.volunteersCount = volunteersCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMyOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMyOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return this layout's root rather than the parent. The
    // parent still turns layout attributes into LayoutParams, and addView attaches only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_my_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMyOrganizationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in the order join, join_or_leave_container, leave, logo, name, rating,
      // volunteers_count. If rating is the first one missing, id holds R.id.rating at the break,
      // volunteers_count is never searched, and the message names rating.
      id = R.id.join;
      MaterialButton join = ViewBindings.findChildViewById(rootView, id);
      if (join == null) {
        break missingId;
      }

      id = R.id.join_or_leave_container;
      // The container is resolved by ID on its own, separately from the join and leave buttons.
      LinearLayout joinOrLeaveContainer = ViewBindings.findChildViewById(rootView, id);
      if (joinOrLeaveContainer == null) {
        break missingId;
      }

      id = R.id.leave;
      MaterialButton leave = ViewBindings.findChildViewById(rootView, id);
      if (leave == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rating;
      MaterialTextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.volunteers_count;
      MaterialTextView volunteersCount = ViewBindings.findChildViewById(rootView, id);
      if (volunteersCount == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutItemMyOrganizationBinding((ConstraintLayout) rootView, join,
          joinOrLeaveContainer, leave, logo, name, rating, volunteersCount);
    }
    // Only reached through a break, so id identifies the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

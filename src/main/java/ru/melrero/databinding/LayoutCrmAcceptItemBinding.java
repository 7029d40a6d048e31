/*
 * Wraps the view tree of the layout_crm_accept_item layout in typed references to its
 * ConstraintLayout root and six children: two buttons, a ShapeableImageView, an ImageView and two
 * text views. inflate builds the tree from the layout resource and hands it to bind. bind is the
 * only caller of the private constructor. bind looks the children up one by one and throws at the
 * first that is absent, so a returned binding has all six views set.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Declared in layout_crm_accept_item.xml
 */
public final class LayoutCrmAcceptItemBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton crmAcceptItemAccept;

  @NonNull
  public final ShapeableImageView crmAcceptItemAvatar;

  @NonNull
  public final MaterialTextView crmAcceptItemId;

  @NonNull
  public final ImageView crmAcceptItemMore;

  @NonNull
  public final MaterialTextView crmAcceptItemName;

  @NonNull
  public final MaterialButton crmAcceptItemReject;

  /**
   * Private. bind calls it only after all six lookups have returned non-null views.
   */
  private LayoutCrmAcceptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton crmAcceptItemAccept,
      @NonNull ShapeableImageView crmAcceptItemAvatar, @NonNull MaterialTextView crmAcceptItemId,
      @NonNull ImageView crmAcceptItemMore, @NonNull MaterialTextView crmAcceptItemName,
      @NonNull MaterialButton crmAcceptItemReject) {
    this.rootView = rootView;
    this.crmAcceptItemAccept = crmAcceptItemAccept;
    this.crmAcceptItemAvatar = crmAcceptItemAvatar;
    this.crmAcceptItemId = crmAcceptItemId;
    this.crmAcceptItemMore = crmAcceptItemMore;
    this.crmAcceptItemName = crmAcceptItemName;
    this.crmAcceptItemReject = crmAcceptItemReject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrmAcceptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrmAcceptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching is left to the addView below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_crm_accept_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrmAcceptItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order is accept, avatar, id, more, name, reject. If only name and reject are missing, id
    // stops at R.id.crm_accept_item_name after four successful lookups, and that is the view
    // reported.
    missingId: {
      id = R.id.crm_accept_item_accept;
      MaterialButton crmAcceptItemAccept = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemAccept == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_avatar;
      // Assigned as ShapeableImageView, so a plain image with this id throws ClassCastException
      // instead of being reported as missing.
      ShapeableImageView crmAcceptItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemAvatar == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_id;
      MaterialTextView crmAcceptItemId = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemId == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_more;
      ImageView crmAcceptItemMore = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemMore == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_name;
      MaterialTextView crmAcceptItemName = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemName == null) {
        break missingId;
      }

      id = R.id.crm_accept_item_reject;
      MaterialButton crmAcceptItemReject = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptItemReject == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new LayoutCrmAcceptItemBinding((ConstraintLayout) rootView, crmAcceptItemAccept,
          crmAcceptItemAvatar, crmAcceptItemId, crmAcceptItemMore, crmAcceptItemName,
          crmAcceptItemReject);
    }
    // Reached only by a break, at which point id names the first of the six views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

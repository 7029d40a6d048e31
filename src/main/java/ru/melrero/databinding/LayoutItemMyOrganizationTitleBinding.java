/*
 * Binds the organization title layout, a ConstraintLayout root with three MaterialTextView
 * children: comment, count and title. inflate produces the tree and calls bind on its root. bind
 * resolves comment, then count, then title, and returns a binding only if all three exist.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemMyOrganizationTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView comment;

  @NonNull
  public final MaterialTextView count;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemMyOrganizationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView comment, @NonNull MaterialTextView count,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.comment = comment;
    this.count = count;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMyOrganizationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMyOrganizationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns this layout's root instead of the parent. Attachment happens below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_item_my_organization_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMyOrganizationTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup. For example, with comment present and count missing,
      // the break leaves id at R.id.count, and title is not looked up.
      id = R.id.comment;
      MaterialTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.count;
      MaterialTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; binding a view of another type throws
      // ClassCastException.
      return new LayoutItemMyOrganizationTitleBinding((ConstraintLayout) rootView, comment, count,
          title);
    }
    // This line is reached only through a break, so the resource name shown is that of the first
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

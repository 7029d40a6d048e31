/*
 * Binds a selector row that consists of one MaterialTextView. bind does not search by id: it
 * rejects a null root, casts the root, and stores the same object as both getRoot's value and
 * organizationSelectorItemTitle.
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

public final class LayoutItemOrganizationSelectorBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView organizationSelectorItemTitle;

  private LayoutItemOrganizationSelectorBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView organizationSelectorItemTitle) {
    this.rootView = rootView;
    this.organizationSelectorItemTitle = organizationSelectorItemTitle;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrganizationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrganizationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params at this point. When attachToParent is true,
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_item_organization_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrganizationSelectorBinding bind(@NonNull View rootView) {
    // A null root, for example from a caller that ignores the @NonNull annotation, fails here with
    // the message "rootView" instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException, since this cast is the only check on
    // the layout's shape.
    MaterialTextView organizationSelectorItemTitle = (MaterialTextView) rootView;

    return new LayoutItemOrganizationSelectorBinding((MaterialTextView) rootView,
        organizationSelectorItemTitle);
  }
}

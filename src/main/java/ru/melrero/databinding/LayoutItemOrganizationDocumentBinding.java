/*
 * Binds a layout made of a single MaterialTextView and nothing else. bind performs no id lookup;
 * it checks the root for null, casts it, and stores that one object both as the root and as
 * organizationDocumentItem. Both fields therefore refer to the same view.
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

public final class LayoutItemOrganizationDocumentBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView organizationDocumentItem;

  private LayoutItemOrganizationDocumentBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView organizationDocumentItem) {
    this.rootView = rootView;
    this.organizationDocumentItem = organizationDocumentItem;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrganizationDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrganizationDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The inflater itself never attaches the
    // view.
    View root = inflater.inflate(R.layout.layout_item_organization_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrganizationDocumentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only check on the layout's shape. A root that is not a MaterialTextView
    // fails here with ClassCastException.
    MaterialTextView organizationDocumentItem = (MaterialTextView) rootView;

    return new LayoutItemOrganizationDocumentBinding((MaterialTextView) rootView,
        organizationDocumentItem);
  }
}

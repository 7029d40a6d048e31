/*
 * Exposes the organization selector layout through typed final fields: apply and close icons, a
 * title, a search field with its container, and a result list. Callers get an instance from either
 * inflate overload or from bind on an existing view. bind looks up the six children in a fixed
 * order and stops at the first missing one, throwing a NullPointerException with that ID's name.
 * Only when all are found does the private constructor build the instance around the
 * ConstraintLayout root.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentOrganizationSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView organizationSelectorApply;

  @NonNull
  public final ImageView organizationSelectorClose;

  @NonNull
  public final RecyclerView organizationSelectorList;

  @NonNull
  public final TextInputEditText organizationSelectorSearch;

  /**
   * This is the TextInputLayout around the search edit text; the two are distinct views looked up
   * under different IDs.
   */
  @NonNull
  public final TextInputLayout organizationSelectorSearchContainer;

  @NonNull
  public final MaterialTextView organizationSelectorTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * non-null.
   */
  private FragmentOrganizationSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView organizationSelectorApply, @NonNull ImageView organizationSelectorClose,
      @NonNull RecyclerView organizationSelectorList,
      @NonNull TextInputEditText organizationSelectorSearch,
      @NonNull TextInputLayout organizationSelectorSearchContainer,
      @NonNull MaterialTextView organizationSelectorTitle) {
    this.rootView = rootView;
    this.organizationSelectorApply = organizationSelectorApply;
    this.organizationSelectorClose = organizationSelectorClose;
    this.organizationSelectorList = organizationSelectorList;
    this.organizationSelectorSearch = organizationSelectorSearch;
    this.organizationSelectorSearchContainer = organizationSelectorSearchContainer;
    this.organizationSelectorTitle = organizationSelectorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attach is off, so the root is returned detached with no container
    // layout params; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, and the root is added by hand only when attachToParent
    // is true. In that case parent must be non-null, or addView throws. Parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_organization_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each lookup so that after a break it names the view that was not found.
    // If both the apply and close icons are absent, apply is reported because it is checked first.
    missingId: {
      id = R.id.organization_selector_apply;
      ImageView organizationSelectorApply = ViewBindings.findChildViewById(rootView, id);
      if (organizationSelectorApply == null) {
        break missingId;
      }

      id = R.id.organization_selector_close;
      ImageView organizationSelectorClose = ViewBindings.findChildViewById(rootView, id);
      if (organizationSelectorClose == null) {
        break missingId;
      }

      id = R.id.organization_selector_list;
      RecyclerView organizationSelectorList = ViewBindings.findChildViewById(rootView, id);
      if (organizationSelectorList == null) {
        break missingId;
      }

      // The edit text and its container are checked separately, so a layout that has the container
      // but not the inner field still fails here with organization_selector_search.
      id = R.id.organization_selector_search;
      TextInputEditText organizationSelectorSearch = ViewBindings.findChildViewById(rootView, id);
      if (organizationSelectorSearch == null) {
        break missingId;
      }

      id = R.id.organization_selector_search_container;
      TextInputLayout organizationSelectorSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationSelectorSearchContainer == null) {
        break missingId;
      }

      id = R.id.organization_selector_title;
      MaterialTextView organizationSelectorTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationSelectorTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentOrganizationSelectorBinding((ConstraintLayout) rootView,
          organizationSelectorApply, organizationSelectorClose, organizationSelectorList,
          organizationSelectorSearch, organizationSelectorSearchContainer,
          organizationSelectorTitle);
    }
    // This line is reached only after a break. getResourceName gives the full name, so a missing
    // title yields a message ending in id/organization_selector_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

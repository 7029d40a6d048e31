/*
 * Collects the views of layout_profile_edit_job behind typed fields: two text inputs, each with a
 * TextInputLayout, and two text views under a LinearLayout root. inflate inflates the layout,
 * optionally adds it to a parent and hands the root to bind. bind finds the six children by id in
 * order, throws for the first absent one and otherwise constructs the binding. Fields are final,
 * so a binding stays tied to one view tree.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Class for inflating and connecting layout views.
 * It allows us not to use findViewById after the layout has been inflated.
 */
public final class LayoutProfileEditJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText profileEditJobOrganization;

  @NonNull
  public final TextInputLayout profileEditJobOrganizationContainer;

  @NonNull
  public final TextInputEditText profileEditJobPost;

  @NonNull
  public final TextInputLayout profileEditJobPostContainer;

  @NonNull
  public final MaterialTextView profileEditJobRemove;

  @NonNull
  public final MaterialTextView profileEditJobSubtitle;

  /**
   * Two TextInputEditText, two TextInputLayout and two MaterialTextView parameters sit side by
   * side, so bind's argument order is the only thing keeping each view on its right field.
   */
  private LayoutProfileEditJobBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText profileEditJobOrganization,
      @NonNull TextInputLayout profileEditJobOrganizationContainer,
      @NonNull TextInputEditText profileEditJobPost,
      @NonNull TextInputLayout profileEditJobPostContainer,
      @NonNull MaterialTextView profileEditJobRemove,
      @NonNull MaterialTextView profileEditJobSubtitle) {
    this.rootView = rootView;
    this.profileEditJobOrganization = profileEditJobOrganization;
    this.profileEditJobOrganizationContainer = profileEditJobOrganizationContainer;
    this.profileEditJobPost = profileEditJobPost;
    this.profileEditJobPostContainer = profileEditJobPostContainer;
    this.profileEditJobRemove = profileEditJobRemove;
    this.profileEditJobSubtitle = profileEditJobSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs; the
    // optional parent contributes only layout params.
    View root = inflater.inflate(R.layout.layout_profile_edit_job, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true; a null parent then throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.profile_edit_job_organization;
      // findChildViewById returns null when the id is not found under rootView, which is what ends
      // the block.
      TextInputEditText profileEditJobOrganization = ViewBindings.findChildViewById(rootView, id);
      if (profileEditJobOrganization == null) {
        break missingId;
      }

      id = R.id.profile_edit_job_organization_container;
      TextInputLayout profileEditJobOrganizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditJobOrganizationContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_job_post;
      TextInputEditText profileEditJobPost = ViewBindings.findChildViewById(rootView, id);
      if (profileEditJobPost == null) {
        break missingId;
      }

      // Example: with only this container missing, the first three lookups succeed, id then holds
      // profile_edit_job_post_container and that name is the one thrown.
      id = R.id.profile_edit_job_post_container;
      TextInputLayout profileEditJobPostContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditJobPostContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_job_remove;
      MaterialTextView profileEditJobRemove = ViewBindings.findChildViewById(rootView, id);
      if (profileEditJobRemove == null) {
        break missingId;
      }

      id = R.id.profile_edit_job_subtitle;
      MaterialTextView profileEditJobSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditJobSubtitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups succeed, so a wrong root type
      // surfaces as ClassCastException, not the missing-view error.
      return new LayoutProfileEditJobBinding((LinearLayout) rootView, profileEditJobOrganization,
          profileEditJobOrganizationContainer, profileEditJobPost, profileEditJobPostContainer,
          profileEditJobRemove, profileEditJobSubtitle);
    }
    // Only the first absent id in check order is named, e.g.
    // "ru.melrero:id/profile_edit_job_organization".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

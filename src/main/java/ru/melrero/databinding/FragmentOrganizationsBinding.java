/*
 * Binds the organizations list screen: a frame root with a circular progress indicator, a list,
 * and a skeleton placeholder. Both inflate overloads lead to bind. bind resolves the children by
 * ID in order and builds the skeleton's own binding from the child it finds. A missing view at
 * either level ends in a NullPointerException instead of an instance.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.melrero.R;

public final class FragmentOrganizationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressIndicator mainOrganizationsProgress;

  @NonNull
  public final RecyclerView organizationsList;

  /**
   * This field is a nested binding built from the child with ID skeleton, not a view itself.
   */
  @NonNull
  public final LayoutOrganizationsSkeletonBinding skeleton;

  private FragmentOrganizationsBinding(@NonNull FrameLayout rootView,
      @NonNull CircularProgressIndicator mainOrganizationsProgress,
      @NonNull RecyclerView organizationsList,
      @NonNull LayoutOrganizationsSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.mainOrganizationsProgress = mainOrganizationsProgress;
    this.organizationsList = organizationsList;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation and only when attachToParent is true; parent must then be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_organizations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The progress indicator is checked first, so it is the one reported when several children
      // are missing.
      id = R.id.main__organizations___progress;
      CircularProgressIndicator mainOrganizationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (mainOrganizationsProgress == null) {
        break missingId;
      }

      id = R.id.organizations_list;
      RecyclerView organizationsList = ViewBindings.findChildViewById(rootView, id);
      if (organizationsList == null) {
        break missingId;
      }

      // The skeleton is fetched as a plain View; LayoutOrganizationsSkeletonBinding.bind then
      // validates its contents and can throw for its own IDs.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      LayoutOrganizationsSkeletonBinding binding_skeleton = LayoutOrganizationsSkeletonBinding.bind(skeleton);

      // The cast assumes a FrameLayout root, or a ClassCastException is thrown.
      return new FragmentOrganizationsBinding((FrameLayout) rootView, mainOrganizationsProgress,
          organizationsList, binding_skeleton);
    }
    // After a break, id holds the failed ID, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

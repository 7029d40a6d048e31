/*
 * Binds the organization requests screen: a frame root holding an empty-state layout, a list, and
 * a skeleton placeholder. Both inflate overloads route into bind. bind looks up the three children
 * by ID in order and wraps the skeleton view in its own binding. Any missing child, including one
 * inside the skeleton, ends in a NullPointerException rather than a partly filled instance.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class FragmentOrganizationRequestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout requestsEmpty;

  @NonNull
  public final RecyclerView requestsList;

  /**
   * This field holds a nested binding whose root is the child with ID skeleton; its widgets are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutRequestsSkeletonBinding skeleton;

  private FragmentOrganizationRequestsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout requestsEmpty, @NonNull RecyclerView requestsList,
      @NonNull LayoutRequestsSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.requestsEmpty = requestsEmpty;
    this.requestsList = requestsList;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_organization_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.requests_empty;
      LinearLayout requestsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (requestsEmpty == null) {
        break missingId;
      }

      id = R.id.requests_list;
      RecyclerView requestsList = ViewBindings.findChildViewById(rootView, id);
      if (requestsList == null) {
        break missingId;
      }

      // The found view goes to LayoutRequestsSkeletonBinding.bind, which checks its own children
      // and may throw for an ID inside the skeleton.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      LayoutRequestsSkeletonBinding binding_skeleton = LayoutRequestsSkeletonBinding.bind(skeleton);

      // The cast assumes a FrameLayout root; a different root type gives a ClassCastException.
      return new FragmentOrganizationRequestsBinding((FrameLayout) rootView, requestsEmpty,
          requestsList, binding_skeleton);
    }
    // This line is reached only by a break; id still holds the failed ID, e.g. requests_list, and
    // the message ends in id/requests_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

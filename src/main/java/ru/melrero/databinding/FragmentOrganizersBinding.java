/*
 * Binds the organizers screen, a frame root with a content container, a list, and a skeleton
 * placeholder, so callers reach each part by a typed final field. Both inflate overloads hand the
 * root to bind. bind looks up the three children by ID in order and turns the skeleton child into
 * its own binding. The first missing view, at either level, stops construction with a
 * NullPointerException.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class FragmentOrganizersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout organizersContentContainer;

  @NonNull
  public final RecyclerView organizersList;

  /**
   * This field is a nested binding whose root is the child with ID skeleton; its views are reached
   * through that binding's fields.
   */
  @NonNull
  public final LayoutOrganizersSkeletonBinding skeleton;

  private FragmentOrganizersBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout organizersContentContainer, @NonNull RecyclerView organizersList,
      @NonNull LayoutOrganizersSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.organizersContentContainer = organizersContentContainer;
    this.organizersList = organizersList;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation and only when attachToParent is true; a
    // null parent there makes addView throw.
    View root = inflater.inflate(R.layout.fragment_organizers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.organizers_content_container;
      ConstraintLayout organizersContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizersContentContainer == null) {
        break missingId;
      }

      id = R.id.organizers_list;
      RecyclerView organizersList = ViewBindings.findChildViewById(rootView, id);
      if (organizersList == null) {
        break missingId;
      }

      // The found view is handed to LayoutOrganizersSkeletonBinding.bind, which can throw for an
      // ID missing inside the skeleton layout.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      LayoutOrganizersSkeletonBinding binding_skeleton = LayoutOrganizersSkeletonBinding.bind(skeleton);

      // The cast assumes a FrameLayout root; any other type gives a ClassCastException.
      return new FragmentOrganizersBinding((FrameLayout) rootView, organizersContentContainer,
          organizersList, binding_skeleton);
    }
    // This line is reached only by a break, so id still holds the ID that failed, e.g.
    // organizers_list, and the message ends in id/organizers_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

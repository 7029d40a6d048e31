/*
 * Gives direct references to the volunteer search layout: a FrameLayout root holding a container,
 * a RecyclerView and an included skeleton layout. bind finds the three views by ID and wraps the
 * skeleton view in its own LayoutOrganizersSkeletonBinding. It throws a NullPointerException
 * naming the first ID it cannot find.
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

public final class FragmentSearchVolunteersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  /**
   * A nested binding for the included skeleton layout rather than a plain view; the skeleton's
   * views are reached through this object.
   */
  @NonNull
  public final LayoutOrganizersSkeletonBinding skeleton;

  private FragmentSearchVolunteersBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView list,
      @NonNull LayoutOrganizersSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.container = container;
    this.list = list;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchVolunteersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchVolunteersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value for bind; addView attaches it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_volunteers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchVolunteersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Found as a plain View first, so a missing include is reported under this layout's ID
      // before any nested binding is built.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Any exception raised inside LayoutOrganizersSkeletonBinding.bind passes straight out of
      // this method and skips the missing-ID message below.
      LayoutOrganizersSkeletonBinding binding_skeleton = LayoutOrganizersSkeletonBinding.bind(skeleton);

      return new FragmentSearchVolunteersBinding((FrameLayout) rootView, container, list,
          binding_skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

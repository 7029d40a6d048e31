/*
 * Binds the fragment_events layout: a FrameLayout root holding a RecyclerView, a MaterialTextView
 * and an included skeleton layout. bind looks up the three by ID in that order and throws a
 * NullPointerException naming the first one missing. The skeleton is found as a plain View and
 * wrapped by LayoutEventsSkeletonBinding.bind before the constructor runs, so callers reach its
 * contents through the nested skeleton field.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView eventsRecycler;

  @NonNull
  public final MaterialTextView eventsRecyclerOpenMap;

  /**
   * A nested binding rather than a view, built from the view found under R.id.skeleton.
   */
  @NonNull
  public final LayoutEventsSkeletonBinding skeleton;

  private FragmentEventsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView eventsRecycler, @NonNull MaterialTextView eventsRecyclerOpenMap,
      @NonNull LayoutEventsSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.eventsRecycler = eventsRecycler;
    this.eventsRecyclerOpenMap = eventsRecyclerOpenMap;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching happens
    // separately below, so the method still gets the inflated root. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.events_recycler;
      RecyclerView eventsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecycler == null) {
        break missingId;
      }

      id = R.id.events_recycler_open_map;
      MaterialTextView eventsRecyclerOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerOpenMap == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Looked up as a plain View and handed to LayoutEventsSkeletonBinding.bind. Anything that
      // call throws is not caught here, so it does not go through the missing-ID message below.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      LayoutEventsSkeletonBinding binding_skeleton = LayoutEventsSkeletonBinding.bind(skeleton);

      // The FrameLayout cast runs only after every lookup succeeded; a root of another type fails
      // with ClassCastException.
      return new FragmentEventsBinding((FrameLayout) rootView, eventsRecycler, eventsRecyclerOpenMap,
          binding_skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_events_search layout: a ConstraintLayout root with a RecyclerView and a
 * ShimmerFrameLayout beneath it. bind finds the two by ID, events first, and throws a
 * NullPointerException naming the first ID it cannot find. Otherwise it casts the root and builds
 * the binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.melrero.R;

public final class FragmentEventsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView events;

  /**
   * Here the shimmer is a child found by ID, unlike FragmentEventsMapSkeletonBinding, where the
   * shimmer is the root itself.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private FragmentEventsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView events, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.events = events;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached, so the returned view is the
    // root itself; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_events_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentEventsSearchBinding((ConstraintLayout) rootView, events, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

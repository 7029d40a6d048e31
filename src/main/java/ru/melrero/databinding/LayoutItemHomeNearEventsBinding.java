/*
 * Binds the layout_item_home_near_events layout, whose root is a ConstraintLayout holding a
 * RecyclerView and a LinearLayout. inflate turns the layout resource into views and hands the root
 * to bind. bind finds both children by id and throws if either is absent, so a returned binding
 * never holds null fields.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemHomeNearEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listRecommendedEvents;

  @NonNull
  public final LinearLayout shimmer;

  private LayoutItemHomeNearEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listRecommendedEvents, @NonNull LinearLayout shimmer) {
    this.rootView = rootView;
    this.listRecommendedEvents = listRecommendedEvents;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeNearEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeNearEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when a parent is given it only supplies
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_item_home_near_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeNearEventsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // list_recommended_events is looked up before shimmer, so if both are missing the error names
    // list_recommended_events.
    missingId: {
      id = R.id.list_recommended_events;
      RecyclerView listRecommendedEvents = ViewBindings.findChildViewById(rootView, id);
      if (listRecommendedEvents == null) {
        break missingId;
      }

      id = R.id.shimmer;
      LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when bind is handed a root that is not a
      // ConstraintLayout.
      return new LayoutItemHomeNearEventsBinding((ConstraintLayout) rootView,
          listRecommendedEvents, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

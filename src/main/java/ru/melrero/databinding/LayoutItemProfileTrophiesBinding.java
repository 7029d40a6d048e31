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

public final class LayoutItemProfileTrophiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing in this binding sets an adapter or a layout manager on the list; it only holds the
   * reference.
   */
  @NonNull
  public final RecyclerView listProfileTrophies;

  @NonNull
  public final LinearLayout shimmer;

  private LayoutItemProfileTrophiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listProfileTrophies, @NonNull LinearLayout shimmer) {
    this.rootView = rootView;
    this.listProfileTrophies = listProfileTrophies;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemProfileTrophiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemProfileTrophiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the root rather than parent; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_item_profile_trophies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemProfileTrophiesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // If both the list and the shimmer container are missing, only list_profile_trophies appears
      // in the message, because its check runs first.
      id = R.id.list_profile_trophies;
      RecyclerView listProfileTrophies = ViewBindings.findChildViewById(rootView, id);
      if (listProfileTrophies == null) {
        break missingId;
      }

      id = R.id.shimmer;
      LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after both children have been
      // found.
      return new LayoutItemProfileTrophiesBinding((ConstraintLayout) rootView,
          listProfileTrophies, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

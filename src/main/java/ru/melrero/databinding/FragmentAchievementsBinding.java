/*
 * Binds the achievements screen: a ConstraintLayout root with a RecyclerView list and a
 * ShimmerFrameLayout. inflate builds R.layout.fragment_achievements, and bind looks up both
 * children. It wraps them with the root, or throws with the first id that has no view.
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

public final class FragmentAchievementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView achievementsList;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private FragmentAchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView achievementsList, @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.achievementsList = achievementsList;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, while parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.achievements_list;
      RecyclerView achievementsList = ViewBindings.findChildViewById(rootView, id);
      if (achievementsList == null) {
        break missingId;
      }

      // shimmer is checked after achievements_list, so when both are missing the error names
      // achievements_list.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children are found.
      return new FragmentAchievementsBinding((ConstraintLayout) rootView, achievementsList, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the fragment_vacancies layout to typed fields, following the same
 * inflate-then-bind path as the profile binding. inflate builds the tree and passes its root to
 * bind, which resolves each required child by id and throws with the resource name of the first
 * one missing. The child under R.id.shimmer is wrapped in its own LayoutVacanciesSkeletonBinding,
 * so binding this layout also binds that nested layout.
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

public final class FragmentVacanciesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a view; its root is the view found under R.id.shimmer.
   */
  @NonNull
  public final LayoutVacanciesSkeletonBinding shimmer;

  @NonNull
  public final ConstraintLayout vacanciesContentContainer;

  @NonNull
  public final RecyclerView vacanciesRecycler;

  private FragmentVacanciesBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutVacanciesSkeletonBinding shimmer,
      @NonNull ConstraintLayout vacanciesContentContainer, @NonNull RecyclerView vacanciesRecycler) {
    this.rootView = rootView;
    this.shimmer = shimmer;
    this.vacanciesContentContainer = vacanciesContentContainer;
    this.vacanciesRecycler = vacanciesRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacanciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacancies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacanciesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, so any failure it raises
      // surfaces ahead of a missing vacancies_content_container or vacancies_recycler.
      LayoutVacanciesSkeletonBinding binding_shimmer = LayoutVacanciesSkeletonBinding.bind(shimmer);

      id = R.id.vacancies_content_container;
      ConstraintLayout vacanciesContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacanciesContentContainer == null) {
        break missingId;
      }

      id = R.id.vacancies_recycler;
      RecyclerView vacanciesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vacanciesRecycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws ClassCastException otherwise, and only
      // after all lookups have succeeded.
      return new FragmentVacanciesBinding((FrameLayout) rootView, binding_shimmer,
          vacanciesContentContainer, vacanciesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

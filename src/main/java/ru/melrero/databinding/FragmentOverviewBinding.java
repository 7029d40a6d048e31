/*
 * Wraps the overview layout, whose root is itself a FragmentContainerView, in a ViewBinding. Both
 * inflate overloads build the layout unattached and pass its root to bind, which casts it and
 * stores that one object as both the root and the container field.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

public final class FragmentOverviewBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView overviewFragmentContainer;

  private FragmentOverviewBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView overviewFragmentContainer) {
    this.rootView = rootView;
    this.overviewFragmentContainer = overviewFragmentContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the parent only supplies layout params; attaching is
    // done by the explicit addView, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container, so both fields refer to one view; a root of any other class
    // throws ClassCastException here.
    FragmentContainerView overviewFragmentContainer = (FragmentContainerView) rootView;

    return new FragmentOverviewBinding((FragmentContainerView) rootView,
        overviewFragmentContainer);
  }
}

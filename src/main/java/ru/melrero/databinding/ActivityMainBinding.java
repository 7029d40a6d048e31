/*
 * Holds the main activity's view tree, a lone FragmentContainerView root. inflate builds
 * R.layout.activity_main and passes the root to bind, which uses that one view as both the root
 * and navigationHostContainer.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navigationHostContainer;

  private ActivityMainBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navigationHostContainer) {
    this.rootView = rootView;
    this.navigationHostContainer = navigationHostContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it with no
      // check. The one-argument inflate passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FragmentContainerView. No child lookup
    // is done because the container is the root itself.
    FragmentContainerView view = (FragmentContainerView) rootView;

    return new ActivityMainBinding((FragmentContainerView) rootView, view);
  }
}

/*
 * Holds the login activity's view tree, whose root is a single FragmentContainerView. inflate
 * builds R.layout.activity_login and hands the root to bind, which wraps it. The same container
 * object serves as both getRoot() and loginNavigationHostContainer.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView loginNavigationHostContainer;

  private ActivityLoginBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView loginNavigationHostContainer) {
    this.rootView = rootView;
    this.loginNavigationHostContainer = loginNavigationHostContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root rather than
    // parent, and that root is what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is caught here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView view = (FragmentContainerView) rootView;

    return new ActivityLoginBinding((FragmentContainerView) rootView, view);
  }
}

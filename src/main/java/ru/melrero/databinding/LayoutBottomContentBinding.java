/*
 * Wraps the layout_bottom_content layout, whose root is itself a BottomNavigationView, so the
 * binding holds no child views. inflate builds the view from the layout resource and passes it to
 * bind, which only null-checks and casts the root.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.melrero.R;

/**
 * Declared in layout_bottom_content.xml
 */
public final class LayoutBottomContentBinding implements ViewBinding {
  @NonNull
  private final BottomNavigationView rootView;

  /**
   * Holds the same object as rootView, so bottomNavigation and getRoot() are interchangeable.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  private LayoutBottomContentBinding(@NonNull BottomNavigationView rootView,
      @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public BottomNavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomContentBinding bind(@NonNull View rootView) {
    // No child lookup follows, so a null root is rejected here explicitly, with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the navigation view. A root of any other type throws ClassCastException
    // here.
    BottomNavigationView bottomNavigation = (BottomNavigationView) rootView;

    return new LayoutBottomContentBinding((BottomNavigationView) rootView, bottomNavigation);
  }
}

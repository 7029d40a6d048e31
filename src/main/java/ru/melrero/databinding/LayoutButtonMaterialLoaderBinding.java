/*
 * Wraps the view tree of the layout_button_material_loader layout, a FrameLayout root holding a
 * ProgressBar and a MaterialButton, in one object. inflate builds the tree from the layout
 * resource and calls bind. bind finds both children or throws at the first missing one, and is the
 * only way to create an instance.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrero.R;

/**
 * Declared in layout_button_material_loader.xml
 */
public final class LayoutButtonMaterialLoaderBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, so callers can use it without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final MaterialButton searchButton;

  /**
   * Private. Arguments come only from bind, already checked for null.
   */
  private LayoutButtonMaterialLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar loader, @NonNull MaterialButton searchButton) {
    this.rootView = rootView;
    this.loader = loader;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonMaterialLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonMaterialLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The addView below does it when requested and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_button_material_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonMaterialLoaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // loader is looked up before search_button. If loader is missing, the button is not searched
    // for, and R.id.loader is reported.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.search_button;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The root passed to bind must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutButtonMaterialLoaderBinding((FrameLayout) rootView, loader, searchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_item_home_services: a FrameLayout root holding the services RecyclerView and the
 * shimmer LinearLayout. inflate always goes through bind, which requires both children and keeps
 * references to them for callers.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

/**
 * The services block of the home screen: its list and the shimmer shown while it loads.
 */
public final class LayoutItemHomeServicesBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so a root of another type throws ClassCastException
   * instead of binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listServices;

  @NonNull
  public final LinearLayout shimmer;

  private LayoutItemHomeServicesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listServices, @NonNull LinearLayout shimmer) {
    this.rootView = rootView;
    this.listServices = listServices;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent but attached only by addView below. attachToParent
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_home_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeServicesBinding bind(@NonNull View rootView) {
    // id records which lookup ran last. If list_services is missing, the shimmer is never searched
    // and the exception reports list_services.
    int id;
    missingId: {
      id = R.id.list_services;
      RecyclerView listServices = ViewBindings.findChildViewById(rootView, id);
      if (listServices == null) {
        break missingId;
      }

      id = R.id.shimmer;
      LinearLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new LayoutItemHomeServicesBinding((FrameLayout) rootView, listServices, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

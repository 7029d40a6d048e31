/*
 * Wraps the volunteer-search shimmer layout, exposing its ShimmerFrameLayout root both through
 * getRoot and as the shimmer field; the layout has no bound children, so bind performs only a null
 * check and a cast.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.melrero.R;

public final class LayoutSearchVolunteersShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  private LayoutSearchVolunteersShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchVolunteersShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchVolunteersShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_volunteers_shimmer, parent, false);
    // Setting attachToParent to true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchVolunteersShimmerBinding bind(@NonNull View rootView) {
    // Rejects null with the parameter name as the message, since the cast below would otherwise
    // pass null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root of another type throws ClassCastException here.
    ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView;

    return new LayoutSearchVolunteersShimmerBinding((ShimmerFrameLayout) rootView, shimmer);
  }
}

/*
 * Binds a shimmer item layout rooted in a FrameLayout and exposes six child views, each typed only
 * as plain View, so callers get the View API and nothing more specific. inflate builds the view
 * tree from the layout resource and passes its root to bind. Code that already holds an inflated
 * root can call bind directly. bind resolves every required child by id and either returns a
 * binding whose fields are all non-null or throws, so it never produces a partly filled binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemHomeNearEventShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View image;

  @NonNull
  public final View locationAddress;

  @NonNull
  public final View locationIcon;

  @NonNull
  public final View periodIcon;

  @NonNull
  public final View periodText;

  @NonNull
  public final View title;

  /**
   * Private, so every instance comes from bind after all six lookups have succeeded.
   */
  private LayoutItemHomeNearEventShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull View image, @NonNull View locationAddress, @NonNull View locationIcon,
      @NonNull View periodIcon, @NonNull View periodText, @NonNull View title) {
    this.rootView = rootView;
    this.image = image;
    this.locationAddress = locationAddress;
    this.locationIcon = locationIcon;
    this.periodIcon = periodIcon;
    this.periodText = periodText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeNearEventShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeNearEventShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a non-null parent only shapes the root's layout
    // params. Attaching happens through addView below, which throws a NullPointerException if
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_item_home_near_event_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeNearEventShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the first missing child. Children
    // are tried in field order, from image to title.
    missingId: {
      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.location_address;
      View locationAddress = ViewBindings.findChildViewById(rootView, id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_icon;
      View locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.period_icon;
      View periodIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodIcon == null) {
        break missingId;
      }

      id = R.id.period_text;
      View periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemHomeNearEventShimmerBinding((FrameLayout) rootView, image,
          locationAddress, locationIcon, periodIcon, periodText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

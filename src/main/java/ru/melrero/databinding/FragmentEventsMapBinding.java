/*
 * Binds the fragment_events_map layout: a FrameLayout root with a LinearLayout content area, a
 * Yandex MapKit MapView and an included skeleton. The three are found by ID in that order, and the
 * first one missing ends bind with a NullPointerException naming its ID. The skeleton view goes to
 * FragmentEventsMapSkeletonBinding.bind, which casts it to ShimmerFrameLayout, so the included
 * layout's root must be that type.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.melrero.R;

public final class FragmentEventsMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Only the reference is held; nothing here forwards lifecycle calls to the map view.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final FragmentEventsMapSkeletonBinding skeleton;

  private FragmentEventsMapBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull MapView map, @NonNull FragmentEventsMapSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.content = content;
    this.map = map;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_events_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Throws ClassCastException, not the missing-ID error, if the view under R.id.skeleton is
      // not a ShimmerFrameLayout.
      FragmentEventsMapSkeletonBinding binding_skeleton = FragmentEventsMapSkeletonBinding.bind(skeleton);

      // Reached only when all three lookups succeed; a root that is not a FrameLayout fails the
      // cast here.
      return new FragmentEventsMapBinding((FrameLayout) rootView, content, map, binding_skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

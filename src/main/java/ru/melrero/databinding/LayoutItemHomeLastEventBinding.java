/*
 * Binds layout_item_home_last_event, a FrameLayout root with two required text views,
 * home_last_item_all_events and home_last_item_title. inflate builds the tree detached, attaches
 * on request and calls bind. bind finds both ids in that order and returns the binding, or throws
 * a NullPointerException naming the first id not found.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemHomeLastEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView homeLastItemAllEvents;

  @NonNull
  public final MaterialTextView homeLastItemTitle;

  /**
   * Private, so instances exist only after bind has found both text views.
   */
  private LayoutItemHomeLastEventBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView homeLastItemAllEvents,
      @NonNull MaterialTextView homeLastItemTitle) {
    this.rootView = rootView;
    this.homeLastItemAllEvents = homeLastItemAllEvents;
    this.homeLastItemTitle = homeLastItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeLastEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeLastEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the separate addView keeps the value passed to bind as
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_item_home_last_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeLastEventBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw below always reports the child that was being
    // searched; home_last_item_all_events is checked first.
    missingId: {
      id = R.id.home_last_item_all_events;
      MaterialTextView homeLastItemAllEvents = ViewBindings.findChildViewById(rootView, id);
      if (homeLastItemAllEvents == null) {
        break missingId;
      }

      id = R.id.home_last_item_title;
      MaterialTextView homeLastItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeLastItemTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, after both children are found; a different root type
      // throws ClassCastException.
      return new LayoutItemHomeLastEventBinding((FrameLayout) rootView, homeLastItemAllEvents,
          homeLastItemTitle);
    }
    // The message reads e.g. "Missing required view with ID: ru.melrero:id/home_last_item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

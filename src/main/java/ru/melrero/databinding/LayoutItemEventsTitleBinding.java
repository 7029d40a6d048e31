/*
 * Binds the tree of layout_item_events_title, a ConstraintLayout with two required text views.
 * inflate inflates without attaching, optionally adds the root to the parent and then calls bind,
 * which finds both views by ID and builds the object or throws a NullPointerException naming
 * whichever is missing first.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemEventsTitleBinding implements ViewBinding {
  /**
   * Returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView eventsTitleItemCounter;

  @NonNull
  public final MaterialTextView eventsTitleItemTitle;

  private LayoutItemEventsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView eventsTitleItemCounter,
      @NonNull MaterialTextView eventsTitleItemTitle) {
    this.rootView = rootView;
    this.eventsTitleItemCounter = eventsTitleItemCounter;
    this.eventsTitleItemTitle = eventsTitleItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEventsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEventsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so that bind receives the new root rather than the parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_item_events_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static LayoutItemEventsTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: if the counter view is missing, id is R.id.events_title_item_counter at the
      // break, the title is never searched, and the message names the counter.
      id = R.id.events_title_item_counter;
      MaterialTextView eventsTitleItemCounter = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitleItemCounter == null) {
        break missingId;
      }

      id = R.id.events_title_item_title;
      MaterialTextView eventsTitleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitleItemTitle == null) {
        break missingId;
      }

      return new LayoutItemEventsTitleBinding((ConstraintLayout) rootView, eventsTitleItemCounter,
          eventsTitleItemTitle);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

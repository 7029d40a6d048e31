/*
 * Wraps the layout_item_organizers_title layout, a ConstraintLayout root with two required
 * MaterialTextView children (a counter and a title). inflate feeds the root to bind, which fails
 * with a NullPointerException naming whichever child it cannot find first.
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

public final class LayoutItemOrganizersTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView organizersTitleItemCounter;

  @NonNull
  public final MaterialTextView organizersTitleItemTitle;

  private LayoutItemOrganizersTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView organizersTitleItemCounter,
      @NonNull MaterialTextView organizersTitleItemTitle) {
    this.rootView = rootView;
    this.organizersTitleItemCounter = organizersTitleItemCounter;
    this.organizersTitleItemTitle = organizersTitleItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemOrganizersTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemOrganizersTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching, if requested, happens on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_organizers_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemOrganizersTitleBinding bind(@NonNull View rootView) {
    int id;
    // The counter is checked first, so if both children are absent the exception names
    // organizers_title_item_counter, not the title.
    missingId: {
      id = R.id.organizers_title_item_counter;
      MaterialTextView organizersTitleItemCounter = ViewBindings.findChildViewById(rootView, id);
      if (organizersTitleItemCounter == null) {
        break missingId;
      }

      id = R.id.organizers_title_item_title;
      MaterialTextView organizersTitleItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizersTitleItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutItemOrganizersTitleBinding((ConstraintLayout) rootView,
          organizersTitleItemCounter, organizersTitleItemTitle);
    }
    // The name comes from the resource table, so the message shows the id's package:type/entry
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tree of layout_item_filter_online_status_expanded, a ConstraintLayout holding an arrow
 * row, a title and a RadioGroup with three radio buttons. The inflate methods inflate without
 * attaching, optionally add the root to the parent and pass it to bind. bind looks up each child
 * by ID in a fixed order and either builds the object through the private constructor or throws a
 * NullPointerException naming the first missing ID. Once built, every field is non-null and refers
 * to the same view for the life of the binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemFilterOnlineStatusExpandedBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final MaterialTextView arrowText;

  /**
   * The three radio buttons and filterContainer are found separately from rootView; bind checks
   * only that each exists with a compatible class, not that the buttons sit inside that
   * RadioGroup.
   */
  @NonNull
  public final RadioButton eventsFilterOnlineTypeAll;

  @NonNull
  public final RadioButton eventsFilterOnlineTypeOffline;

  @NonNull
  public final RadioButton eventsFilterOnlineTypeOnline;

  /**
   * Typed as RadioGroup, so a view with this ID of another class throws ClassCastException during
   * bind.
   */
  @NonNull
  public final RadioGroup filterContainer;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so the only way in is bind after all its null checks have passed.
   */
  private LayoutItemFilterOnlineStatusExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout arrowContainer,
      @NonNull MaterialTextView arrowText, @NonNull RadioButton eventsFilterOnlineTypeAll,
      @NonNull RadioButton eventsFilterOnlineTypeOffline,
      @NonNull RadioButton eventsFilterOnlineTypeOnline, @NonNull RadioGroup filterContainer,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.arrowContainer = arrowContainer;
    this.arrowText = arrowText;
    this.eventsFilterOnlineTypeAll = eventsFilterOnlineTypeAll;
    this.eventsFilterOnlineTypeOffline = eventsFilterOnlineTypeOffline;
    this.eventsFilterOnlineTypeOnline = eventsFilterOnlineTypeOnline;
    this.filterContainer = filterContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFilterOnlineStatusExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFilterOnlineStatusExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the new root, not the parent; addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_filter_online_status_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any ConstraintLayout whose tree holds these IDs; any other root class makes the final
   * cast throw ClassCastException.
   */
  @NonNull
  public static LayoutItemFilterOnlineStatusExpandedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Example: with arrow present but arrow_container missing, id is R.id.arrow_container at the
      // break, so the message names arrow_container and the radio buttons are never searched.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.arrow_container;
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.arrow_text;
      MaterialTextView arrowText = ViewBindings.findChildViewById(rootView, id);
      if (arrowText == null) {
        break missingId;
      }

      id = R.id.events_filter_online_type_all;
      RadioButton eventsFilterOnlineTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (eventsFilterOnlineTypeAll == null) {
        break missingId;
      }

      id = R.id.events_filter_online_type_offline;
      RadioButton eventsFilterOnlineTypeOffline = ViewBindings.findChildViewById(rootView, id);
      if (eventsFilterOnlineTypeOffline == null) {
        break missingId;
      }

      id = R.id.events_filter_online_type_online;
      RadioButton eventsFilterOnlineTypeOnline = ViewBindings.findChildViewById(rootView, id);
      if (eventsFilterOnlineTypeOnline == null) {
        break missingId;
      }

      id = R.id.filter_container;
      RadioGroup filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      // R.id.title is shared with other layouts; only this rootView's tree is searched, so a title
      // elsewhere does not satisfy this lookup.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemFilterOnlineStatusExpandedBinding((ConstraintLayout) rootView, arrow,
          arrowContainer, arrowText, eventsFilterOnlineTypeAll, eventsFilterOnlineTypeOffline,
          eventsFilterOnlineTypeOnline, filterContainer, title);
    }
    // Resolved only on the failure path; throws Resources.NotFoundException instead if id has no
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

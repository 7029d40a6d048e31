/*
 * Wraps the view tree inflated from layout_item_event_search_map in an object that holds one
 * final, typed reference per required child view. Both inflate methods build the tree and pass its
 * root to bind, which looks up every child by ID and either throws a NullPointerException naming
 * the first absent one or hands all references to the private constructor. Since bind is the only
 * way to create an instance, every public field is non-null once an object exists, and getRoot
 * returns the ConstraintLayout that heads the tree.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemEventSearchMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is how the ViewBinding contract gives
   * callers the top of the tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field references a view that bind found inside rootView; the fields are final, so
   * they keep pointing at those same objects even if the tree is later changed.
   */
  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final MaterialButton infoPrimary;

  @NonNull
  public final MaterialButton infoWhite;

  @NonNull
  public final MaterialTextView location;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final MaterialTextView period;

  @NonNull
  public final ConstraintLayout periodContainer;

  @NonNull
  public final ImageView periodIcon;

  @NonNull
  public final ImageView recommendation;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final ConstraintLayout timeContainer;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemEventSearchMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull LinearLayout content, @NonNull ShapeableImageView icon,
      @NonNull LinearLayout info, @NonNull MaterialButton infoPrimary,
      @NonNull MaterialButton infoWhite, @NonNull MaterialTextView location,
      @NonNull ConstraintLayout locationContainer, @NonNull ImageView locationIcon,
      @NonNull MaterialTextView period, @NonNull ConstraintLayout periodContainer,
      @NonNull ImageView periodIcon, @NonNull ImageView recommendation,
      @NonNull MaterialTextView time, @NonNull ConstraintLayout timeContainer,
      @NonNull ImageView timeIcon, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.icon = icon;
    this.info = info;
    this.infoPrimary = infoPrimary;
    this.infoWhite = infoWhite;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationIcon = locationIcon;
    this.period = period;
    this.periodContainer = periodContainer;
    this.periodIcon = periodIcon;
    this.recommendation = recommendation;
    this.time = time;
    this.timeContainer = timeContainer;
    this.timeIcon = timeIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call; it is the view passed to bind, cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutItemEventSearchMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes of the layout's root, so a
    // caller adding this root to a container later must give it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEventSearchMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks to: with attaching on,
    // LayoutInflater returns the parent instead of the new view, and bind needs the new root.
    View root = inflater.inflate(R.layout.layout_item_event_search_map, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent at this point, so if bind throws, the view stays attached.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, not only one built by inflate; the root must be
   * a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutItemEventSearchMapBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this labelled block, skips the return and reaches the error code below,
    // where id still holds the ID that failed.
    missingId: {
      // Example: if cancel is found but content is not, id is R.id.content when the break runs, so
      // the message names content and no later IDs are looked up.
      id = R.id.cancel;
      // The lookup is generic, so a view with this ID but an incompatible class throws
      // ClassCastException at this assignment instead of yielding null.
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_primary;
      MaterialButton infoPrimary = ViewBindings.findChildViewById(rootView, id);
      if (infoPrimary == null) {
        break missingId;
      }

      id = R.id.info_white;
      MaterialButton infoWhite = ViewBindings.findChildViewById(rootView, id);
      if (infoWhite == null) {
        break missingId;
      }

      id = R.id.location;
      MaterialTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.period;
      MaterialTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.period_container;
      ConstraintLayout periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.period_icon;
      ImageView periodIcon = ViewBindings.findChildViewById(rootView, id);
      if (periodIcon == null) {
        break missingId;
      }

      id = R.id.recommendation;
      ImageView recommendation = ViewBindings.findChildViewById(rootView, id);
      if (recommendation == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_container;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.time_icon;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutItemEventSearchMapBinding((ConstraintLayout) rootView, cancel, content, icon,
          info, infoPrimary, infoWhite, location, locationContainer, locationIcon, period,
          periodContainer, periodIcon, recommendation, time, timeContainer, timeIcon, title);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/title; it throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, not a
    // layout-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

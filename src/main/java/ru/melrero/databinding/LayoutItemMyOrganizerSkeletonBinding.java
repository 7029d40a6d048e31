/*
 * Holds typed references to the root and five child views of the layout_item_my_organizer_skeleton
 * layout, so callers never repeat id lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind can also be called directly on a view already inflated from that layout; it
 * resolves every child by id and creates the instance through the private constructor. All six
 * fields are final, so each binding keeps the same views for its whole life.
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

import ru.melrero.R;

public final class LayoutItemMyOrganizerSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The children are typed as plain View, so only View methods such as visibility or background
   * changes work on them without a cast.
   */
  @NonNull
  public final View joinOrLeave;

  @NonNull
  public final View logo;

  @NonNull
  public final View name;

  @NonNull
  public final View organizationInfoVolunteers;

  @NonNull
  public final View ratingContainer;

  private LayoutItemMyOrganizerSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View joinOrLeave, @NonNull View logo, @NonNull View name,
      @NonNull View organizationInfoVolunteers, @NonNull View ratingContainer) {
    this.rootView = rootView;
    this.joinOrLeave = joinOrLeave;
    this.logo = logo;
    this.name = name;
    this.organizationInfoVolunteers = organizationInfoVolunteers;
    this.ratingContainer = ratingContainer;
  }

  /**
   * Returns ConstraintLayout rather than View as a covariant override, so callers get the layout
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMyOrganizerSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes get no parent LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMyOrganizerSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies LayoutParams. Attaching is done separately below because
    // inflate would return the parent, not the inflated root, if it attached itself, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.layout_item_my_organizer_skeleton, parent, false);
    // attachToParent true needs a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMyOrganizerSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.join_or_leave;
      View joinOrLeave = ViewBindings.findChildViewById(rootView, id);
      if (joinOrLeave == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.organization_info_volunteers;
      View organizationInfoVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoVolunteers == null) {
        break missingId;
      }

      id = R.id.rating_container;
      View ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LayoutItemMyOrganizerSkeletonBinding((ConstraintLayout) rootView, joinOrLeave, logo,
          name, organizationInfoVolunteers, ratingContainer);
    }
    // id still holds the lookup that failed. For example, if join_or_leave is found but logo is
    // not, the message names the logo id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

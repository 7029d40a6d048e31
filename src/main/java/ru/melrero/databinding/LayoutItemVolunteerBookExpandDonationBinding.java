/*
 * Binds the expanded donation item layout, which has six required child views under a
 * ConstraintLayout root. inflate inflates the layout, adds the root to the parent only when asked,
 * and always delegates to bind. bind finds each child by id in a fixed order and returns a binding
 * only if all six exist. The first missing one ends the search with a NullPointerException
 * carrying its resource name.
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

public final class LayoutItemVolunteerBookExpandDonationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView count;

  @NonNull
  public final MaterialTextView dateNumber;

  @NonNull
  public final MaterialTextView dateTitle;

  @NonNull
  public final MaterialTextView dates;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView donationsDate;

  /**
   * This constructor only stores references. Null checks and the root cast happen in bind, the
   * sole caller.
   */
  private LayoutItemVolunteerBookExpandDonationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView count, @NonNull MaterialTextView dateNumber,
      @NonNull MaterialTextView dateTitle, @NonNull MaterialTextView dates,
      @NonNull View divider, @NonNull MaterialTextView donationsDate) {
    this.rootView = rootView;
    this.count = count;
    this.dateNumber = dateNumber;
    this.dateTitle = dateTitle;
    this.dates = dates;
    this.divider = divider;
    this.donationsDate = donationsDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVolunteerBookExpandDonationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVolunteerBookExpandDonationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root rather than the parent, and bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.layout_item_volunteer_book_expand_donation, parent,
        false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVolunteerBookExpandDonationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so when a break leaves the block, id holds the view that
    // was missing. For example, if only the divider is absent, four lookups succeed and id is
    // R.id.divider when the exception message is built.
    missingId: {
      id = R.id.count;
      MaterialTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date_number;
      MaterialTextView dateNumber = ViewBindings.findChildViewById(rootView, id);
      if (dateNumber == null) {
        break missingId;
      }

      id = R.id.date_title;
      MaterialTextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.dates;
      MaterialTextView dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.donations_date;
      MaterialTextView donationsDate = ViewBindings.findChildViewById(rootView, id);
      if (donationsDate == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeeded. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutItemVolunteerBookExpandDonationBinding((ConstraintLayout) rootView, count,
          dateNumber, dateTitle, dates, divider, donationsDate);
    }
    // Maps the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the date chooser layout (a calendar, a close icon, a divider, a submit button and a title)
 * so callers reach each view through a typed final field instead of repeated lookups. Both inflate
 * overloads end in bind. Bind resolves every view once and checks that none is absent, and only
 * then builds the instance through the private constructor. A missing view stops construction with
 * an exception that names its resource id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ru.melrero.R;

public final class FragmentDateChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCalendarView dateChooserCalendar;

  @NonNull
  public final ImageView dateChooserClose;

  @NonNull
  public final View dateChooserDivider;

  @NonNull
  public final MaterialButton dateChooserSubmit;

  @NonNull
  public final MaterialTextView dateChooserTitle;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentDateChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCalendarView dateChooserCalendar, @NonNull ImageView dateChooserClose,
      @NonNull View dateChooserDivider, @NonNull MaterialButton dateChooserSubmit,
      @NonNull MaterialTextView dateChooserTitle) {
    this.rootView = rootView;
    this.dateChooserCalendar = dateChooserCalendar;
    this.dateChooserClose = dateChooserClose;
    this.dateChooserDivider = dateChooserDivider;
    this.dateChooserSubmit = dateChooserSubmit;
    this.dateChooserTitle = dateChooserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is added at most once, by addView
    // below. A non-null parent still lets the inflater derive the root's layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_date_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateChooserBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.date_chooser_calendar;
      // findChildViewById searches the views below rootView, so a null means this layout tree has
      // no view with that id.
      MaterialCalendarView dateChooserCalendar = ViewBindings.findChildViewById(rootView, id);
      if (dateChooserCalendar == null) {
        break missingId;
      }

      id = R.id.date_chooser_close;
      ImageView dateChooserClose = ViewBindings.findChildViewById(rootView, id);
      if (dateChooserClose == null) {
        break missingId;
      }

      id = R.id.date_chooser_divider;
      View dateChooserDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateChooserDivider == null) {
        break missingId;
      }

      id = R.id.date_chooser_submit;
      MaterialButton dateChooserSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dateChooserSubmit == null) {
        break missingId;
      }

      id = R.id.date_chooser_title;
      MaterialTextView dateChooserTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateChooserTitle == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root throws
      // ClassCastException even when all five children are present.
      return new FragmentDateChooserBinding((ConstraintLayout) rootView, dateChooserCalendar,
          dateChooserClose, dateChooserDivider, dateChooserSubmit, dateChooserTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if only
    // the close icon is absent, the calendar lookup succeeds, id becomes R.id.date_chooser_close,
    // that lookup returns null, and the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

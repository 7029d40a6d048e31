/*
 * Gives typed access to the views of the fragment_hours layout, whose root is a NestedScrollView.
 * Callers get an instance from inflate, which inflates the layout, optionally appends it to a
 * parent and then calls bind, or by calling bind on a root they already have. bind resolves
 * fifteen child views by id in a fixed order and passes them to the private constructor only after
 * every one is found. The first missing id ends the search with a NullPointerException that names
 * it. Every field here is a single view; no included section is wrapped in a nested binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentHoursBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to NestedScrollView, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton cancelEveryone;

  /**
   * progress and setHoursProgressMore are two separate ProgressBars found under different ids, so
   * changing one leaves the other untouched.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton selectEveryone;

  @NonNull
  public final MaterialButton selectVolunteers;

  @NonNull
  public final ConstraintLayout setHoursContainer;

  @NonNull
  public final MaterialButton setHoursForAll;

  @NonNull
  public final RecyclerView setHoursList;

  @NonNull
  public final MaterialButton setHoursListMore;

  @NonNull
  public final ProgressBar setHoursProgressMore;

  @NonNull
  public final ConstraintLayout setMultipleHoursHeader;

  @NonNull
  public final MaterialButton showWarningList;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final ConstraintLayout unsetHoursWarning;

  @NonNull
  public final ImageView warningIcon;

  @NonNull
  public final MaterialTextView warningText;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private FragmentHoursBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton cancelEveryone, @NonNull ProgressBar progress,
      @NonNull MaterialButton selectEveryone, @NonNull MaterialButton selectVolunteers,
      @NonNull ConstraintLayout setHoursContainer, @NonNull MaterialButton setHoursForAll,
      @NonNull RecyclerView setHoursList, @NonNull MaterialButton setHoursListMore,
      @NonNull ProgressBar setHoursProgressMore,
      @NonNull ConstraintLayout setMultipleHoursHeader, @NonNull MaterialButton showWarningList,
      @NonNull MaterialTextView subtitle, @NonNull ConstraintLayout unsetHoursWarning,
      @NonNull ImageView warningIcon, @NonNull MaterialTextView warningText) {
    this.rootView = rootView;
    this.cancelEveryone = cancelEveryone;
    this.progress = progress;
    this.selectEveryone = selectEveryone;
    this.selectVolunteers = selectVolunteers;
    this.setHoursContainer = setHoursContainer;
    this.setHoursForAll = setHoursForAll;
    this.setHoursList = setHoursList;
    this.setHoursListMore = setHoursListMore;
    this.setHoursProgressMore = setHoursProgressMore;
    this.setMultipleHoursHeader = setMultipleHoursHeader;
    this.showWarningList = showWarningList;
    this.subtitle = subtitle;
    this.unsetHoursWarning = unsetHoursWarning;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root's layout_ attributes get no
    // LayoutParams until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned view is always the layout's root.
    // parent only supplies LayoutParams, and adding to it happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoursBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any break inside this labeled block skips the return and falls through to the exception
    // after it.
    missingId: {
      id = R.id.cancel_everyone;
      // The generic result is cast by assignment, so a view of a different class under this id
      // throws ClassCastException instead of breaking.
      MaterialButton cancelEveryone = ViewBindings.findChildViewById(rootView, id);
      if (cancelEveryone == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.select_everyone;
      MaterialButton selectEveryone = ViewBindings.findChildViewById(rootView, id);
      if (selectEveryone == null) {
        break missingId;
      }

      id = R.id.select_volunteers;
      MaterialButton selectVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (selectVolunteers == null) {
        break missingId;
      }

      id = R.id.set_hours_container;
      ConstraintLayout setHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (setHoursContainer == null) {
        break missingId;
      }

      id = R.id.set_hours_for_all;
      MaterialButton setHoursForAll = ViewBindings.findChildViewById(rootView, id);
      if (setHoursForAll == null) {
        break missingId;
      }

      id = R.id.set_hours_list;
      // Only the reference is taken: nothing in bind sets an adapter or layout manager on this
      // list.
      RecyclerView setHoursList = ViewBindings.findChildViewById(rootView, id);
      if (setHoursList == null) {
        break missingId;
      }

      id = R.id.set_hours_list_more;
      MaterialButton setHoursListMore = ViewBindings.findChildViewById(rootView, id);
      if (setHoursListMore == null) {
        break missingId;
      }

      id = R.id.set_hours_progress_more;
      ProgressBar setHoursProgressMore = ViewBindings.findChildViewById(rootView, id);
      if (setHoursProgressMore == null) {
        break missingId;
      }

      id = R.id.set_multiple_hours_header;
      ConstraintLayout setMultipleHoursHeader = ViewBindings.findChildViewById(rootView, id);
      if (setMultipleHoursHeader == null) {
        break missingId;
      }

      id = R.id.show_warning_list;
      MaterialButton showWarningList = ViewBindings.findChildViewById(rootView, id);
      if (showWarningList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.unset_hours_warning;
      ConstraintLayout unsetHoursWarning = ViewBindings.findChildViewById(rootView, id);
      if (unsetHoursWarning == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_text;
      MaterialTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. Argument order must follow the
      // constructor's parameters exactly: six MaterialButtons, three ConstraintLayouts, two
      // ProgressBars and two MaterialTextViews share types, so a swap among them would compile and
      // misroute references.
      return new FragmentHoursBinding((NestedScrollView) rootView, cancelEveryone, progress,
          selectEveryone, selectVolunteers, setHoursContainer, setHoursForAll, setHoursList,
          setHoursListMore, setHoursProgressMore, setMultipleHoursHeader, showWarningList, subtitle,
          unsetHoursWarning, warningIcon, warningText);
    }
    // getResourceName yields the package:type/entry form. For example, if only warningText is
    // absent, all fourteen earlier lookups pass and id holds R.id.warning_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

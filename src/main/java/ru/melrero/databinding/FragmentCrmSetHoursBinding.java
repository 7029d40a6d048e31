/*
 * Binds the fragment_crm_set_hours layout, a ConstraintLayout root, to nine required child views,
 * among them two input fields with their edit texts, an AppCompatRatingBar and a button. Callers
 * inflate through one of the two inflate methods or call bind on a tree they already have; every
 * path ends in bind. bind searches the views in a fixed order and stops at the first one it cannot
 * find, throwing NullPointerException with that ID's resource name. A binding is built only when
 * all nine are present, so its fields are never null. The fields point at the views of the
 * inflated tree.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCrmSetHoursBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the wrapper layout; the text entered in it is reached through
   * crmSetHoursDescriptionText, which is a separate required view.
   */
  @NonNull
  public final TextInputLayout crmSetHoursDescription;

  @NonNull
  public final TextInputEditText crmSetHoursDescriptionText;

  @NonNull
  public final ImageView crmSetHoursDismiss;

  /**
   * Like the description, the hours input has both a TextInputLayout and a TextInputEditText, and
   * bind requires both.
   */
  @NonNull
  public final TextInputLayout crmSetHoursHours;

  @NonNull
  public final TextInputEditText crmSetHoursHoursText;

  /**
   * Bound as AppCompatRatingBar, so the view under this ID must be of that type for the typed
   * assignment in bind.
   */
  @NonNull
  public final AppCompatRatingBar crmSetHoursScore;

  @NonNull
  public final MaterialTextView crmSetHoursScoreTitle;

  @NonNull
  public final MaterialButton crmSetHoursSubmit;

  @NonNull
  public final MaterialTextView crmSetHoursTitle;

  /**
   * Private, so only bind, after checking every lookup, can create a binding; it stores the nine
   * views and the root as passed.
   */
  private FragmentCrmSetHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout crmSetHoursDescription,
      @NonNull TextInputEditText crmSetHoursDescriptionText,
      @NonNull ImageView crmSetHoursDismiss, @NonNull TextInputLayout crmSetHoursHours,
      @NonNull TextInputEditText crmSetHoursHoursText,
      @NonNull AppCompatRatingBar crmSetHoursScore,
      @NonNull MaterialTextView crmSetHoursScoreTitle, @NonNull MaterialButton crmSetHoursSubmit,
      @NonNull MaterialTextView crmSetHoursTitle) {
    this.rootView = rootView;
    this.crmSetHoursDescription = crmSetHoursDescription;
    this.crmSetHoursDescriptionText = crmSetHoursDescriptionText;
    this.crmSetHoursDismiss = crmSetHoursDismiss;
    this.crmSetHoursHours = crmSetHoursHours;
    this.crmSetHoursHoursText = crmSetHoursHoursText;
    this.crmSetHoursScore = crmSetHoursScore;
    this.crmSetHoursScoreTitle = crmSetHoursScoreTitle;
    this.crmSetHoursSubmit = crmSetHoursSubmit;
    this.crmSetHoursTitle = crmSetHoursTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmSetHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters taken from a parent and no attaching; the caller must
    // insert getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmSetHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent, when present, only provides layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_crm_set_hours, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the root is added before bind runs, so a later bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmSetHoursBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Nine lookups run in the order written. For example, if the first five succeed and
    // crm_set_hours_score is absent, id holds R.id.crm_set_hours_score at the break; the score
    // title, submit button and title are never searched, and only the score ID is reported even if
    // they are missing too.
    missingId: {
      id = R.id.crm_set_hours_description;
      TextInputLayout crmSetHoursDescription = ViewBindings.findChildViewById(rootView, id);
      if (crmSetHoursDescription == null) {
        break missingId;
      }

      id = R.id.crm_set_hours_description_text;
      TextInputEditText crmSetHoursDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (crmSetHoursDescriptionText == null) {
        break missingId;
      }

      id = R.id.crm_set_hours_dismiss;
      ImageView crmSetHoursDismiss = ViewBindings.findChildViewById(rootView, id);
      if (crmSetHoursDismiss == null) {
        break missingId;
      }

      id = R.id.crm_set_hours_hours;
      TextInputLayout crmSetHoursHours = ViewBindings.findChildViewById(rootView, id);
      if (crmSetHoursHours == null) {
        break missingId;
      }

      id = R.id.crm_set_hours_hours_text;
      TextInputEditText crmSetHoursHoursText = ViewBindings.findChildViewById(rootView, id);
      if (crmSetHoursHoursText == null) {
        break missingId;
      }

      id = R.id.crm_set_hours_score;
      AppCompatRatingBar crmSetHoursScore = ViewBindings.findChildViewById(rootView, id);
      if (crmSetHoursScore == null) {
        break missingId;
      }

      id = R.id.crm_set_hours_score_title;
      MaterialTextView crmSetHoursScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmSetHoursScoreTitle == null) {
        break missingId;
      }

      id = R.id.crm_set_hours_submit;
      MaterialButton crmSetHoursSubmit = ViewBindings.findChildViewById(rootView, id);
      if (crmSetHoursSubmit == null) {
        break missingId;
      }

      id = R.id.crm_set_hours_title;
      MaterialTextView crmSetHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmSetHoursTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new FragmentCrmSetHoursBinding((ConstraintLayout) rootView, crmSetHoursDescription,
          crmSetHoursDescriptionText, crmSetHoursDismiss, crmSetHoursHours, crmSetHoursHoursText,
          crmSetHoursScore, crmSetHoursScoreTitle, crmSetHoursSubmit, crmSetHoursTitle);
    }
    // Runs only after a break; getResourceName expands the failed integer ID into its full
    // package:type/entry name, so the message names the view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root holds eight child views: a MaterialButton, five
 * MaterialTextViews, an ImageView and a RecyclerView. The inflate methods create the root and call
 * bind. bind resolves the children one by one in a fixed order into final fields. The first child
 * not found ends binding with a NullPointerException naming its id, and the remaining lookups
 * never run.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemCrmEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton crmEventAll;

  @NonNull
  public final MaterialTextView crmEventCounter;

  @NonNull
  public final MaterialTextView crmEventFunc;

  @NonNull
  public final MaterialTextView crmEventName;

  @NonNull
  public final MaterialTextView crmEventPeriod;

  @NonNull
  public final ImageView crmEventPeriodIcon;

  @NonNull
  public final MaterialTextView crmEventPeriodText;

  /**
   * This is the RecyclerView found under R.id.crm_event_vacancies. This binding only locates it
   * and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView crmEventVacancies;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null, so the fields are
   * never null.
   */
  private LayoutItemCrmEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton crmEventAll, @NonNull MaterialTextView crmEventCounter,
      @NonNull MaterialTextView crmEventFunc, @NonNull MaterialTextView crmEventName,
      @NonNull MaterialTextView crmEventPeriod, @NonNull ImageView crmEventPeriodIcon,
      @NonNull MaterialTextView crmEventPeriodText, @NonNull RecyclerView crmEventVacancies) {
    this.rootView = rootView;
    this.crmEventAll = crmEventAll;
    this.crmEventCounter = crmEventCounter;
    this.crmEventFunc = crmEventFunc;
    this.crmEventName = crmEventName;
    this.crmEventPeriod = crmEventPeriod;
    this.crmEventPeriodIcon = crmEventPeriodIcon;
    this.crmEventPeriodText = crmEventPeriodText;
    this.crmEventVacancies = crmEventVacancies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCrmEventBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCrmEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the inflated root, not parent. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_crm_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCrmEventBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The eight lookups run in the order of the fields. If crm_event_all and crm_event_counter are
    // found but crm_event_func is not, id holds R.id.crm_event_func at the break, and the other
    // five ids are never searched.
    missingId: {
      id = R.id.crm_event_all;
      MaterialButton crmEventAll = ViewBindings.findChildViewById(rootView, id);
      if (crmEventAll == null) {
        break missingId;
      }

      id = R.id.crm_event_counter;
      MaterialTextView crmEventCounter = ViewBindings.findChildViewById(rootView, id);
      if (crmEventCounter == null) {
        break missingId;
      }

      id = R.id.crm_event_func;
      MaterialTextView crmEventFunc = ViewBindings.findChildViewById(rootView, id);
      if (crmEventFunc == null) {
        break missingId;
      }

      id = R.id.crm_event_name;
      MaterialTextView crmEventName = ViewBindings.findChildViewById(rootView, id);
      if (crmEventName == null) {
        break missingId;
      }

      id = R.id.crm_event_period;
      MaterialTextView crmEventPeriod = ViewBindings.findChildViewById(rootView, id);
      if (crmEventPeriod == null) {
        break missingId;
      }

      // This lookup expects an ImageView, unlike its neighbours, which expect MaterialTextViews.
      id = R.id.crm_event_period_icon;
      ImageView crmEventPeriodIcon = ViewBindings.findChildViewById(rootView, id);
      if (crmEventPeriodIcon == null) {
        break missingId;
      }

      id = R.id.crm_event_period_text;
      MaterialTextView crmEventPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (crmEventPeriodText == null) {
        break missingId;
      }

      id = R.id.crm_event_vacancies;
      RecyclerView crmEventVacancies = ViewBindings.findChildViewById(rootView, id);
      if (crmEventVacancies == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new LayoutItemCrmEventBinding((ConstraintLayout) rootView, crmEventAll,
          crmEventCounter, crmEventFunc, crmEventName, crmEventPeriod, crmEventPeriodIcon,
          crmEventPeriodText, crmEventVacancies);
    }
    // Only the first missing id is named, so after one is restored a second run can still fail on
    // a later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

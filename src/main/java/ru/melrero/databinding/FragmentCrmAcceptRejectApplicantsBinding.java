/*
 * Binds the fragment_crm_accept_reject_applicants layout, whose root is a NestedScrollView, to
 * fifteen typed fields. Each inflate overload inflates that layout and calls bind on the result.
 * bind resolves every child id in order and either builds the binding or throws on the first id it
 * cannot find. There are two lists, a main one and a reserved one, and each has its own progress
 * bar, more button and views around it. The binding only holds these references; filling the lists
 * and switching filters is left to the caller.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCrmAcceptRejectApplicantsBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView. Both RecyclerViews sit somewhere beneath it, and
   * the binding does not configure their nested scrolling.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Horizontal container for the filter buttons below; it is found by its own id, like each
   * button.
   */
  @NonNull
  public final HorizontalScrollView crmAcceptRejectApplicantsFilter;

  /**
   * The four filter buttons are separate fields with no grouping between them, so any
   * selected-filter state must be kept by the code that uses this binding.
   */
  @NonNull
  public final MaterialButton crmAcceptRejectApplicantsFilterAccepted;

  @NonNull
  public final MaterialButton crmAcceptRejectApplicantsFilterAll;

  @NonNull
  public final MaterialButton crmAcceptRejectApplicantsFilterRejected;

  @NonNull
  public final MaterialButton crmAcceptRejectApplicantsFilterReserved;

  @NonNull
  public final MaterialTextView crmAcceptRejectApplicantsFunc;

  /**
   * Main list, paired by id prefix with crmAcceptRejectApplicantsListMore,
   * crmAcceptRejectApplicantsProgress and crmAcceptRejectApplicantsNothing. The binding sets no
   * adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView crmAcceptRejectApplicantsList;

  @NonNull
  public final MaterialButton crmAcceptRejectApplicantsListMore;

  @NonNull
  public final LinearLayout crmAcceptRejectApplicantsNothing;

  @NonNull
  public final ProgressBar crmAcceptRejectApplicantsProgress;

  @NonNull
  public final MaterialTextView crmAcceptRejectApplicantsReservedCounter;

  /**
   * Second list with its own more button, progress bar, title and counter, held independently of
   * the main list's views.
   */
  @NonNull
  public final RecyclerView crmAcceptRejectApplicantsReservedList;

  @NonNull
  public final MaterialButton crmAcceptRejectApplicantsReservedListMore;

  @NonNull
  public final ProgressBar crmAcceptRejectApplicantsReservedProgress;

  @NonNull
  public final MaterialTextView crmAcceptRejectApplicantsReservedTitle;

  /**
   * Private, so every instance comes from bind with all fifteen views already checked non-null; it
   * only assigns fields.
   */
  private FragmentCrmAcceptRejectApplicantsBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView crmAcceptRejectApplicantsFilter,
      @NonNull MaterialButton crmAcceptRejectApplicantsFilterAccepted,
      @NonNull MaterialButton crmAcceptRejectApplicantsFilterAll,
      @NonNull MaterialButton crmAcceptRejectApplicantsFilterRejected,
      @NonNull MaterialButton crmAcceptRejectApplicantsFilterReserved,
      @NonNull MaterialTextView crmAcceptRejectApplicantsFunc,
      @NonNull RecyclerView crmAcceptRejectApplicantsList,
      @NonNull MaterialButton crmAcceptRejectApplicantsListMore,
      @NonNull LinearLayout crmAcceptRejectApplicantsNothing,
      @NonNull ProgressBar crmAcceptRejectApplicantsProgress,
      @NonNull MaterialTextView crmAcceptRejectApplicantsReservedCounter,
      @NonNull RecyclerView crmAcceptRejectApplicantsReservedList,
      @NonNull MaterialButton crmAcceptRejectApplicantsReservedListMore,
      @NonNull ProgressBar crmAcceptRejectApplicantsReservedProgress,
      @NonNull MaterialTextView crmAcceptRejectApplicantsReservedTitle) {
    this.rootView = rootView;
    this.crmAcceptRejectApplicantsFilter = crmAcceptRejectApplicantsFilter;
    this.crmAcceptRejectApplicantsFilterAccepted = crmAcceptRejectApplicantsFilterAccepted;
    this.crmAcceptRejectApplicantsFilterAll = crmAcceptRejectApplicantsFilterAll;
    this.crmAcceptRejectApplicantsFilterRejected = crmAcceptRejectApplicantsFilterRejected;
    this.crmAcceptRejectApplicantsFilterReserved = crmAcceptRejectApplicantsFilterReserved;
    this.crmAcceptRejectApplicantsFunc = crmAcceptRejectApplicantsFunc;
    this.crmAcceptRejectApplicantsList = crmAcceptRejectApplicantsList;
    this.crmAcceptRejectApplicantsListMore = crmAcceptRejectApplicantsListMore;
    this.crmAcceptRejectApplicantsNothing = crmAcceptRejectApplicantsNothing;
    this.crmAcceptRejectApplicantsProgress = crmAcceptRejectApplicantsProgress;
    this.crmAcceptRejectApplicantsReservedCounter = crmAcceptRejectApplicantsReservedCounter;
    this.crmAcceptRejectApplicantsReservedList = crmAcceptRejectApplicantsReservedList;
    this.crmAcceptRejectApplicantsReservedListMore = crmAcceptRejectApplicantsReservedListMore;
    this.crmAcceptRejectApplicantsReservedProgress = crmAcceptRejectApplicantsReservedProgress;
    this.crmAcceptRejectApplicantsReservedTitle = crmAcceptRejectApplicantsReservedTitle;
  }

  /**
   * Returns the root held since construction, typed as NestedScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from one and is not attached; the caller
   * must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentCrmAcceptRejectApplicantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * whenever the flag is true.
   */
  @NonNull
  public static FragmentCrmAcceptRejectApplicantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching happens
    // in the explicit addView below, before any binding.
    View root = inflater.inflate(R.layout.fragment_crm_accept_reject_applicants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already attached by the line above stays in parent.
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView containing all fifteen ids; a wrong root type fails at the
   * cast only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentCrmAcceptRejectApplicantsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that was not found.
    int id;
    // A failed lookup breaks out to the throw below; the block otherwise exits only through its
    // return.
    missingId: {
      // Lookups run in field order. If the filter container and the first three buttons are found
      // but crm_accept_reject_applicants_filter_reserved is not, the break leaves id at that value
      // and the message names it.
      id = R.id.crm_accept_reject_applicants_filter;
      HorizontalScrollView crmAcceptRejectApplicantsFilter = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsFilter == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_filter_accepted;
      MaterialButton crmAcceptRejectApplicantsFilterAccepted = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsFilterAccepted == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_filter_all;
      MaterialButton crmAcceptRejectApplicantsFilterAll = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsFilterAll == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_filter_rejected;
      MaterialButton crmAcceptRejectApplicantsFilterRejected = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsFilterRejected == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_filter_reserved;
      MaterialButton crmAcceptRejectApplicantsFilterReserved = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsFilterReserved == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_func;
      MaterialTextView crmAcceptRejectApplicantsFunc = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsFunc == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_list;
      RecyclerView crmAcceptRejectApplicantsList = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsList == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_list_more;
      MaterialButton crmAcceptRejectApplicantsListMore = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsListMore == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_nothing;
      LinearLayout crmAcceptRejectApplicantsNothing = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsNothing == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_progress;
      ProgressBar crmAcceptRejectApplicantsProgress = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsProgress == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_reserved_counter;
      MaterialTextView crmAcceptRejectApplicantsReservedCounter = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsReservedCounter == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_reserved_list;
      RecyclerView crmAcceptRejectApplicantsReservedList = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsReservedList == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_reserved_list_more;
      MaterialButton crmAcceptRejectApplicantsReservedListMore = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsReservedListMore == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_reserved_progress;
      ProgressBar crmAcceptRejectApplicantsReservedProgress = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsReservedProgress == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_applicants_reserved_title;
      MaterialTextView crmAcceptRejectApplicantsReservedTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsReservedTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned non-null views; the cast to
      // NestedScrollView needs the layout's root element to be that type.
      return new FragmentCrmAcceptRejectApplicantsBinding((NestedScrollView) rootView,
          crmAcceptRejectApplicantsFilter, crmAcceptRejectApplicantsFilterAccepted,
          crmAcceptRejectApplicantsFilterAll, crmAcceptRejectApplicantsFilterRejected,
          crmAcceptRejectApplicantsFilterReserved, crmAcceptRejectApplicantsFunc,
          crmAcceptRejectApplicantsList, crmAcceptRejectApplicantsListMore,
          crmAcceptRejectApplicantsNothing, crmAcceptRejectApplicantsProgress,
          crmAcceptRejectApplicantsReservedCounter, crmAcceptRejectApplicantsReservedList,
          crmAcceptRejectApplicantsReservedListMore, crmAcceptRejectApplicantsReservedProgress,
          crmAcceptRejectApplicantsReservedTitle);
    }
    // getResourceName turns the failing id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here; it reaches the caller of bind or of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

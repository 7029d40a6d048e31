/*
 * Binds the fragment_crm_requests layout, whose root is a NestedScrollView, to ten required child
 * views, among them four MaterialButtons held inside a HorizontalScrollView, a RecyclerView and a
 * ProgressBar. Both inflate overloads create the tree and pass it to bind, which is also the entry
 * point for a tree inflated elsewhere. bind searches for each view in a fixed order and builds the
 * binding only when all ten exist. Otherwise it throws NullPointerException naming the first
 * missing ID. The fields refer to the live views of the inflated tree.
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

public final class FragmentCrmRequestsBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as NestedScrollView, so callers can use its scrolling methods
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout crmAcceptRejectApplicantsNothing;

  @NonNull
  public final MaterialButton filterAccepted;

  @NonNull
  public final MaterialButton filterAll;

  @NonNull
  public final MaterialButton filterRejected;

  @NonNull
  public final MaterialButton filterReserved;

  /**
   * The filter buttons are bound as separate fields, but they are also looked up below this
   * container, and each must exist on its own.
   */
  @NonNull
  public final HorizontalScrollView filtersContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final ProgressBar moreProgress;

  @NonNull
  public final MaterialTextView noSuchVolunteers;

  /**
   * Only bind reaches this constructor, after all ten lookups succeed, so every public field is
   * non-null.
   */
  private FragmentCrmRequestsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout crmAcceptRejectApplicantsNothing,
      @NonNull MaterialButton filterAccepted, @NonNull MaterialButton filterAll,
      @NonNull MaterialButton filterRejected, @NonNull MaterialButton filterReserved,
      @NonNull HorizontalScrollView filtersContainer, @NonNull RecyclerView list,
      @NonNull MaterialButton more, @NonNull ProgressBar moreProgress,
      @NonNull MaterialTextView noSuchVolunteers) {
    this.rootView = rootView;
    this.crmAcceptRejectApplicantsNothing = crmAcceptRejectApplicantsNothing;
    this.filterAccepted = filterAccepted;
    this.filterAll = filterAll;
    this.filterRejected = filterRejected;
    this.filterReserved = filterReserved;
    this.filtersContainer = filtersContainer;
    this.list = list;
    this.more = more;
    this.moreProgress = moreProgress;
    this.noSuchVolunteers = noSuchVolunteers;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout parameters; the caller adds it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call; parent only supplies layout parameters for the
    // root here.
    View root = inflater.inflate(R.layout.fragment_crm_requests, parent, false);
    // A null parent together with attachToParent true throws NullPointerException at addView; when
    // this succeeds, the root is attached before bind checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmRequestsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // The ten lookups run in the order written, so on a broken layout the reported ID is the
    // earliest missing one. For example, if filter_reserved and list were both absent, the
    // loop-free chain stops at filter_reserved and id keeps R.id.filter_reserved; list is never
    // checked.
    missingId: {
      id = R.id.crm_accept_reject_applicants_nothing;
      LinearLayout crmAcceptRejectApplicantsNothing = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectApplicantsNothing == null) {
        break missingId;
      }

      id = R.id.filter_accepted;
      MaterialButton filterAccepted = ViewBindings.findChildViewById(rootView, id);
      if (filterAccepted == null) {
        break missingId;
      }

      id = R.id.filter_all;
      MaterialButton filterAll = ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_rejected;
      MaterialButton filterRejected = ViewBindings.findChildViewById(rootView, id);
      if (filterRejected == null) {
        break missingId;
      }

      id = R.id.filter_reserved;
      MaterialButton filterReserved = ViewBindings.findChildViewById(rootView, id);
      if (filterReserved == null) {
        break missingId;
      }

      id = R.id.filters_container;
      HorizontalScrollView filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      // The layout ID is simply list, so the lookup uses R.id.list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.more;
      MaterialButton more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_progress;
      ProgressBar moreProgress = ViewBindings.findChildViewById(rootView, id);
      if (moreProgress == null) {
        break missingId;
      }

      id = R.id.no_such_volunteers;
      MaterialTextView noSuchVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (noSuchVolunteers == null) {
        break missingId;
      }

      // If the layout root is not a NestedScrollView, this cast throws ClassCastException instead
      // of the missing-view error.
      return new FragmentCrmRequestsBinding((NestedScrollView) rootView,
          crmAcceptRejectApplicantsNothing, filterAccepted, filterAll, filterRejected,
          filterReserved, filtersContainer, list, more, moreProgress, noSuchVolunteers);
    }
    // The saved integer ID is expanded into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

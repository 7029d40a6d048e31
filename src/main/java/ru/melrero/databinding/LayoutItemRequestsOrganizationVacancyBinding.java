/*
 * Binds a card item for an organization's vacancy request: a progress bar, a count text, status,
 * title and volunteer texts, and the root card itself under a second name. inflate loads the
 * layout and hands its root to bind. bind resolves five children one at a time and either returns
 * a binding holding all of them or throws for the first one that is absent. cardViewEvents and
 * getRoot() refer to the same CardView, so either can be used for card-level settings.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemRequestsOrganizationVacancyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is not a child: bind assigns the root view here, so this field and rootView hold one
   * object.
   */
  @NonNull
  public final CardView cardViewEvents;

  @NonNull
  public final ContentLoadingProgressBar requestsOrganizationItemProgress;

  @NonNull
  public final MaterialTextView requestsOrganizationItemProgressCount;

  @NonNull
  public final MaterialTextView requestsOrganizationItemStatus;

  @NonNull
  public final MaterialTextView requestsOrganizationItemTitle;

  @NonNull
  public final MaterialTextView requestsOrganizationItemVolunteers;

  private LayoutItemRequestsOrganizationVacancyBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewEvents,
      @NonNull ContentLoadingProgressBar requestsOrganizationItemProgress,
      @NonNull MaterialTextView requestsOrganizationItemProgressCount,
      @NonNull MaterialTextView requestsOrganizationItemStatus,
      @NonNull MaterialTextView requestsOrganizationItemTitle,
      @NonNull MaterialTextView requestsOrganizationItemVolunteers) {
    this.rootView = rootView;
    this.cardViewEvents = cardViewEvents;
    this.requestsOrganizationItemProgress = requestsOrganizationItemProgress;
    this.requestsOrganizationItemProgressCount = requestsOrganizationItemProgressCount;
    this.requestsOrganizationItemStatus = requestsOrganizationItemStatus;
    this.requestsOrganizationItemTitle = requestsOrganizationItemTitle;
    this.requestsOrganizationItemVolunteers = requestsOrganizationItemVolunteers;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRequestsOrganizationVacancyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRequestsOrganizationVacancyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attachToParent alone decides whether the root
    // is added, so passing false leaves adding to the caller.
    View root = inflater.inflate(R.layout.layout_item_requests_organization_vacancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRequestsOrganizationVacancyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException before a missing child could be reported.
      CardView cardViewEvents = (CardView) rootView;

      // Lookups run in the order the fields are declared, and id is set before each one so that a
      // break reports it.
      id = R.id.requests_organization_item_progress;
      ContentLoadingProgressBar requestsOrganizationItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (requestsOrganizationItemProgress == null) {
        break missingId;
      }

      id = R.id.requests_organization_item_progress_count;
      MaterialTextView requestsOrganizationItemProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (requestsOrganizationItemProgressCount == null) {
        break missingId;
      }

      id = R.id.requests_organization_item_status;
      MaterialTextView requestsOrganizationItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestsOrganizationItemStatus == null) {
        break missingId;
      }

      id = R.id.requests_organization_item_title;
      MaterialTextView requestsOrganizationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestsOrganizationItemTitle == null) {
        break missingId;
      }

      // This is the last required child; getting past this check means all five lookups succeeded.
      id = R.id.requests_organization_item_volunteers;
      MaterialTextView requestsOrganizationItemVolunteers = ViewBindings.findChildViewById(rootView, id);
      if (requestsOrganizationItemVolunteers == null) {
        break missingId;
      }

      return new LayoutItemRequestsOrganizationVacancyBinding((CardView) rootView, cardViewEvents,
          requestsOrganizationItemProgress, requestsOrganizationItemProgressCount,
          requestsOrganizationItemStatus, requestsOrganizationItemTitle,
          requestsOrganizationItemVolunteers);
    }
    // Reached only through a break, with id left at the failed lookup: for example,
    // R.id.requests_organization_item_status if progress and count were found but status was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

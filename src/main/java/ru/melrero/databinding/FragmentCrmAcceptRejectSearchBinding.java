/*
 * Binds the fragment_crm_accept_reject_search layout, whose root is a LinearLayout, to five typed
 * fields: a search input with its text field, a RecyclerView, an empty-state layout and a progress
 * bar. Either inflate overload inflates the layout and passes the root to bind. bind finds each
 * child by id in order and throws on the first one absent, so an instance always holds five
 * non-null views. It configures none of them.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrero.R;

public final class FragmentCrmAcceptRejectSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView crmAcceptRejectSearchFragmentEvents;

  @NonNull
  public final LinearLayout crmAcceptRejectSearchFragmentEventsQueryNothing;

  @NonNull
  public final ProgressBar crmAcceptRejectSearchFragmentProgress;

  @NonNull
  public final TextInputLayout crmAcceptRejectSearchFragmentSearch;

  @NonNull
  public final TextInputEditText crmAcceptRejectSearchFragmentSearchText;

  /**
   * Private; bind is the only caller, so every argument has already been found and checked
   * non-null.
   */
  private FragmentCrmAcceptRejectSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView crmAcceptRejectSearchFragmentEvents,
      @NonNull LinearLayout crmAcceptRejectSearchFragmentEventsQueryNothing,
      @NonNull ProgressBar crmAcceptRejectSearchFragmentProgress,
      @NonNull TextInputLayout crmAcceptRejectSearchFragmentSearch,
      @NonNull TextInputEditText crmAcceptRejectSearchFragmentSearchText) {
    this.rootView = rootView;
    this.crmAcceptRejectSearchFragmentEvents = crmAcceptRejectSearchFragmentEvents;
    this.crmAcceptRejectSearchFragmentEventsQueryNothing = crmAcceptRejectSearchFragmentEventsQueryNothing;
    this.crmAcceptRejectSearchFragmentProgress = crmAcceptRejectSearchFragmentProgress;
    this.crmAcceptRejectSearchFragmentSearch = crmAcceptRejectSearchFragmentSearch;
    this.crmAcceptRejectSearchFragmentSearchText = crmAcceptRejectSearchFragmentSearchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmAcceptRejectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only supplies layout params, then attaches with addView
   * when asked; attachToParent true with a null parent fails at that addView.
   */
  @NonNull
  public static FragmentCrmAcceptRejectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crm_accept_reject_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all five ids; otherwise this throws, either on a
   * failed lookup or at the cast.
   */
  @NonNull
  public static FragmentCrmAcceptRejectSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it naming the failed view; for example, if
      // only the RecyclerView is found, id stays at
      // crm_accept_reject_search_fragment_events_query_nothing.
      id = R.id.crm_accept_reject_search_fragment_events;
      RecyclerView crmAcceptRejectSearchFragmentEvents = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectSearchFragmentEvents == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_search_fragment_events_query_nothing;
      LinearLayout crmAcceptRejectSearchFragmentEventsQueryNothing = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectSearchFragmentEventsQueryNothing == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_search_fragment_progress;
      ProgressBar crmAcceptRejectSearchFragmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectSearchFragmentProgress == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_search_fragment_search;
      TextInputLayout crmAcceptRejectSearchFragmentSearch = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectSearchFragmentSearch == null) {
        break missingId;
      }

      id = R.id.crm_accept_reject_search_fragment_search_text;
      TextInputEditText crmAcceptRejectSearchFragmentSearchText = ViewBindings.findChildViewById(rootView, id);
      if (crmAcceptRejectSearchFragmentSearchText == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentCrmAcceptRejectSearchBinding((LinearLayout) rootView,
          crmAcceptRejectSearchFragmentEvents, crmAcceptRejectSearchFragmentEventsQueryNothing,
          crmAcceptRejectSearchFragmentProgress, crmAcceptRejectSearchFragmentSearch,
          crmAcceptRejectSearchFragmentSearchText);
    }
    // The failing id is resolved to its resource name so the exception message states which view
    // could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

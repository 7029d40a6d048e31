/*
 * Binds the fragment_profile_comments layout to typed view references. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up nine required child
 * views by id and hands them, with the root, to the private constructor. A binding can only be
 * obtained through these static methods, and bind returns one only after every lookup succeeds, so
 * each public field holds a non-null view for the life of the object.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentProfileCommentsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and exposed only through getRoot, which narrows
   * the interface's return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView categoriesSelectorContainer;

  @NonNull
  public final RecyclerView categoriesSelectorHelpTypesList;

  @NonNull
  public final LinearLayout commentsEventsToRateEmpty;

  @NonNull
  public final LinearLayout commentsPostedEventsEmpty;

  @NonNull
  public final CircularProgressIndicator commentsSelectorProgress;

  @NonNull
  public final RecyclerView eventsToRateList;

  @NonNull
  public final MaterialTextView profileFavoritesEmptyMessage;

  @NonNull
  public final MaterialTextView profileFavoritesEmptyMessage1;

  @NonNull
  public final MaterialTextView profileMeRequestsCount;

  /**
   * Private, so instances come only from bind after every view has been found; it stores the
   * references without checking them again.
   */
  private FragmentProfileCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView categoriesSelectorContainer,
      @NonNull RecyclerView categoriesSelectorHelpTypesList,
      @NonNull LinearLayout commentsEventsToRateEmpty,
      @NonNull LinearLayout commentsPostedEventsEmpty,
      @NonNull CircularProgressIndicator commentsSelectorProgress,
      @NonNull RecyclerView eventsToRateList, @NonNull MaterialTextView profileFavoritesEmptyMessage,
      @NonNull MaterialTextView profileFavoritesEmptyMessage1,
      @NonNull MaterialTextView profileMeRequestsCount) {
    this.rootView = rootView;
    this.categoriesSelectorContainer = categoriesSelectorContainer;
    this.categoriesSelectorHelpTypesList = categoriesSelectorHelpTypesList;
    this.commentsEventsToRateEmpty = commentsEventsToRateEmpty;
    this.commentsPostedEventsEmpty = commentsPostedEventsEmpty;
    this.commentsSelectorProgress = commentsSelectorProgress;
    this.eventsToRateList = eventsToRateList;
    this.profileFavoritesEmptyMessage = profileFavoritesEmptyMessage;
    this.profileFavoritesEmptyMessage1 = profileFavoritesEmptyMessage1;
    this.profileMeRequestsCount = profileMeRequestsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, while
    // a non-null parent still supplies matching layout params. The root is then added by hand only
    // when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, and a failed lookup breaks out of this block with
    // that id still set. The exception below therefore names the first missing view in this order:
    // if every view up to comments_selector_progress exists but events_to_rate_list does not, the
    // message ends in id/events_to_rate_list.
    missingId: {
      id = R.id.categories_selector_container;
      NestedScrollView categoriesSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorContainer == null) {
        break missingId;
      }

      id = R.id.categories_selector_help_types_list;
      RecyclerView categoriesSelectorHelpTypesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorHelpTypesList == null) {
        break missingId;
      }

      id = R.id.comments_events_to_rate_empty;
      LinearLayout commentsEventsToRateEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commentsEventsToRateEmpty == null) {
        break missingId;
      }

      id = R.id.comments_posted_events_empty;
      LinearLayout commentsPostedEventsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commentsPostedEventsEmpty == null) {
        break missingId;
      }

      id = R.id.comments_selector_progress;
      CircularProgressIndicator commentsSelectorProgress = ViewBindings.findChildViewById(rootView, id);
      if (commentsSelectorProgress == null) {
        break missingId;
      }

      id = R.id.events_to_rate_list;
      RecyclerView eventsToRateList = ViewBindings.findChildViewById(rootView, id);
      if (eventsToRateList == null) {
        break missingId;
      }

      id = R.id.profile_favorites_empty_message;
      MaterialTextView profileFavoritesEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileFavoritesEmptyMessage == null) {
        break missingId;
      }

      id = R.id.profile_favorites_empty_message1;
      MaterialTextView profileFavoritesEmptyMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (profileFavoritesEmptyMessage1 == null) {
        break missingId;
      }

      id = R.id.profile_me_requests_count;
      MaterialTextView profileMeRequestsCount = ViewBindings.findChildViewById(rootView, id);
      if (profileMeRequestsCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast requires the layout's root to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new FragmentProfileCommentsBinding((ConstraintLayout) rootView,
          categoriesSelectorContainer, categoriesSelectorHelpTypesList, commentsEventsToRateEmpty,
          commentsPostedEventsEmpty, commentsSelectorProgress, eventsToRateList,
          profileFavoritesEmptyMessage, profileFavoritesEmptyMessage1, profileMeRequestsCount);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // name, so the error text is readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

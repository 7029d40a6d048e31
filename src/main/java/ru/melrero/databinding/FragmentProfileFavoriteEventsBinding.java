/*
 * Inflates the fragment_profile_favorite_events layout, or wraps a root inflated elsewhere, and
 * exposes its views as final typed fields. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and only then calls the private constructor, so no
 * instance holds a null view. The skeleton child is wrapped in its own nested binding instead of
 * being kept as a raw view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentProfileFavoriteEventsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the incoming view to FrameLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout profileFavoritesEmpty;

  @NonNull
  public final MaterialTextView profileFavoritesEmptyMessage;

  @NonNull
  public final RecyclerView profileFavoritesList;

  /**
   * Nested binding over the skeleton child. Its inner views are reached through this object, not
   * by further lookups here.
   */
  @NonNull
  public final LayoutProfileFavoriteEventsSkeletonBinding skeleton;

  private FragmentProfileFavoriteEventsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout profileFavoritesEmpty,
      @NonNull MaterialTextView profileFavoritesEmptyMessage,
      @NonNull RecyclerView profileFavoritesList,
      @NonNull LayoutProfileFavoriteEventsSkeletonBinding skeleton) {
    this.rootView = rootView;
    this.profileFavoritesEmpty = profileFavoritesEmpty;
    this.profileFavoritesEmptyMessage = profileFavoritesEmptyMessage;
    this.profileFavoritesList = profileFavoritesList;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFavoriteEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFavoriteEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false defers attaching.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_profile_favorite_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFavoriteEventsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss. With both profile_favorites_list and skeleton absent, id
      // still holds the list's id when the break fires, so only that name reaches the error.
      id = R.id.profile_favorites_empty;
      LinearLayout profileFavoritesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileFavoritesEmpty == null) {
        break missingId;
      }

      id = R.id.profile_favorites_empty_message;
      MaterialTextView profileFavoritesEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileFavoritesEmptyMessage == null) {
        break missingId;
      }

      id = R.id.profile_favorites_list;
      RecyclerView profileFavoritesList = ViewBindings.findChildViewById(rootView, id);
      if (profileFavoritesList == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The skeleton is found as a plain View and passed to the nested binding's own bind, which
      // builds the object stored in the skeleton field.
      LayoutProfileFavoriteEventsSkeletonBinding binding__skeleton = LayoutProfileFavoriteEventsSkeletonBinding.bind(skeleton);

      return new FragmentProfileFavoriteEventsBinding((FrameLayout) rootView, profileFavoritesEmpty,
          profileFavoritesEmptyMessage, profileFavoritesList, binding__skeleton);
    }
    // getResourceName turns the numeric id into the readable package:id/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

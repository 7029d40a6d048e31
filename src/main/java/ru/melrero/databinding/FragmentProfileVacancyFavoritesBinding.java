/*
 * Inflates the fragment_profile_vacancy_favorites layout and binds an empty-state container, its
 * message, a RecyclerView and a nested skeleton binding. It uses the same child ids and the same
 * field shape as the favorite-events binding. Only the layout resource and the skeleton binding
 * type differ, so each binding looks up views only under its own root. bind runs the lookups in a
 * fixed order and throws on the first missing child.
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

/**
 * Built only through bind, so every field is non-null once an instance exists.
 */
public final class FragmentProfileVacancyFavoritesBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to FrameLayout.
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
   * Wraps the skeleton child in its vacancy-specific binding. Its inner views are reached through
   * this field.
   */
  @NonNull
  public final LayoutProfileVacancyFavoritesSkeletonBinding skeleton;

  private FragmentProfileVacancyFavoritesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout profileFavoritesEmpty,
      @NonNull MaterialTextView profileFavoritesEmptyMessage,
      @NonNull RecyclerView profileFavoritesList,
      @NonNull LayoutProfileVacancyFavoritesSkeletonBinding skeleton) {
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
  public static FragmentProfileVacancyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileVacancyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params, and attachToParent decides the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_vacancy_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileVacancyFavoritesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups stop at the first miss. If the empty container is present but both the message and
      // the list are missing, id holds the message id at the break, so that name is reported.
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
      // The raw skeleton view is passed to the nested binding's bind, and only the resulting
      // binding is stored.
      LayoutProfileVacancyFavoritesSkeletonBinding binding__skeleton = LayoutProfileVacancyFavoritesSkeletonBinding.bind(skeleton);

      return new FragmentProfileVacancyFavoritesBinding((FrameLayout) rootView,
          profileFavoritesEmpty, profileFavoritesEmptyMessage, profileFavoritesList,
          binding__skeleton);
    }
    // id here is always the lookup that failed, turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a card item layout that holds one required text view, reached through the name field, to
 * its MaterialCardView root. The inflate overloads load the layout and hand its root to bind. bind
 * finds the child and wraps both in a new binding, or throws if the child is absent.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemRecommendedFriendsNoFriendsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView name;

  private LayoutItemRecommendedFriendsNoFriendsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendedFriendsNoFriendsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommendedFriendsNoFriendsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent decides separately whether the root
    // is added to it.
    View root = inflater.inflate(R.layout.layout_item_recommended_friends_no_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendedFriendsNoFriendsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        // Breaking out with id still set to R.id.name lets the code after the block report exactly
        // this view.
        break missingId;
      }

      // The cast assumes the root is a MaterialCardView; any other type throws ClassCastException
      // here, after the child was found.
      return new LayoutItemRecommendedFriendsNoFriendsBinding((MaterialCardView) rootView, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

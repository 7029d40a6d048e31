/*
 * Inflates one layout whose root is itself a RecyclerView and wraps it. Because the root is the
 * only bound view, bind does no id lookups, and rootView and recommendedFriends refer to the same
 * object.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

public final class LayoutItemRecommendedFriendsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recommendedFriends;

  private LayoutItemRecommendedFriendsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recommendedFriends) {
    this.rootView = rootView;
    this.recommendedFriends = recommendedFriends;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendedFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommendedFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_recommended_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Receives the inflated RecyclerView itself, because inflation above used attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendedFriendsBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so a null root is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the field is the root; the cast throws ClassCastException
    // if the inflated root is not a RecyclerView.
    RecyclerView recommendedFriends = (RecyclerView) rootView;

    return new LayoutItemRecommendedFriendsBinding((RecyclerView) rootView, recommendedFriends);
  }
}

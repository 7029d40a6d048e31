/*
 * Wraps an inflated card item whose root CardView is also its only named view, so eventCard and
 * getRoot() hand back the same object. Both inflate overloads end in bind, which can also be
 * called on a view already inflated from this layout.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

public final class LayoutItemRecommendedFriendsFirstCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView eventCard;

  private LayoutItemRecommendedFriendsFirstCardBinding(@NonNull CardView rootView,
      @NonNull CardView eventCard) {
    this.rootView = rootView;
    this.eventCard = eventCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommendedFriendsFirstCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRecommendedFriendsFirstCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // the parent without adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.layout_item_recommended_friends_first_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommendedFriendsFirstCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made: the root itself is cast, so a root that is not a CardView throws
    // ClassCastException.
    CardView eventCard = (CardView) rootView;

    return new LayoutItemRecommendedFriendsFirstCardBinding((CardView) rootView, eventCard);
  }
}

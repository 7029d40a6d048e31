/*
 * Binds the achievement info layout. Its ConstraintLayout root holds a BlackAndWhiteImageView
 * background, an inner ConstraintLayout card, a ProgressImageView, a share button, a Space, and
 * title and subtitle texts. inflate builds R.layout.fragment_achievement_info, and bind resolves
 * the seven children one after another. It wraps them with the root, or throws on the first id
 * without a view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import common.library.android.widget.BlackAndWhiteImageView;
import common.library.android.widget.circularProgressImage.ProgressImageView;

import ru.melrero.R;

public final class FragmentAchievementInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlackAndWhiteImageView background;

  /**
   * card is a separate ConstraintLayout found by id under the root, not the root itself, though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ProgressImageView image;

  @NonNull
  public final MaterialButton share;

  /**
   * The Space is bound like the other views, so it must be present in the layout or bind throws.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentAchievementInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlackAndWhiteImageView background, @NonNull ConstraintLayout card,
      @NonNull ProgressImageView image, @NonNull MaterialButton share, @NonNull Space space,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.card = card;
    this.image = image;
    this.share = share;
    this.space = space;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_achievement_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException. The
      // one-argument inflate avoids that by passing null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // The single return is inside the block, so code after it runs only after a break, with id set
    // to the failed lookup.
    missingId: {
      id = R.id.background;
      BlackAndWhiteImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      // findChildViewById's generic result is cast to ProgressImageView here. A view of another
      // class under image throws ClassCastException instead of the missing-view error.
      ProgressImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAchievementInfoBinding((ConstraintLayout) rootView, background, card, image,
          share, space, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If background and title are both missing, the message names background, because it is
    // checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

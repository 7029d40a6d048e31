/*
 * Links a layout whose root is a ConstraintLayout to typed references for nine of its child views,
 * so callers reach them without repeated lookups. A caller either calls inflate, which builds the
 * view tree from the layout and passes it to bind, or calls bind on a tree it already holds. bind
 * looks up each child by id in a fixed order and throws at the first one it cannot find, so any
 * object it returns has every field set. All fields are final and set once, in the private
 * constructor that only bind calls.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrero.R;

public final class FragmentDonorOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton learnMore;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final MaterialButton volunteerBook;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null here.
   */
  private FragmentDonorOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull ImageView close,
      @NonNull LinearLayout container, @NonNull ConstraintLayout content,
      @NonNull Guideline guidelineHorizontal, @NonNull ImageView image,
      @NonNull MaterialButton learnMore, @NonNull ImageView logo,
      @NonNull MaterialButton volunteerBook) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.close = close;
    this.container = container;
    this.content = content;
    this.guidelineHorizontal = guidelineHorizontal;
    this.image = image;
    this.learnMore = learnMore;
    this.logo = logo;
    this.volunteerBook = volunteerBook;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonorOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonorOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater uses parent only to build layout params; when the
    // caller asks for attaching, the explicit addView below does it.
    View root = inflater.inflate(R.layout.fragment_donor_onboarding, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that holds views with all nine ids. For example, if both
   * close and logo are missing, the exception names close, because close is checked earlier.
   */
  @NonNull
  public static FragmentDonorOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.learn_more;
      MaterialButton learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.volunteer_book;
      MaterialButton volunteerBook = ViewBindings.findChildViewById(rootView, id);
      if (volunteerBook == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even after
      // every child lookup has succeeded.
      return new FragmentDonorOnboardingBinding((ConstraintLayout) rootView, bottomContainer,
          close, container, content, guidelineHorizontal, image, learnMore, logo, volunteerBook);
    }
    // getResourceName gives the full "package:type/entry" name, so the message ends in something
    // like ":id/close" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

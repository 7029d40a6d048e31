/*
 * Gives typed access to the onboarding categories screen: an image, three MaterialButtons, a
 * subtitle and a title under a NestedScrollView root. Callers reach it through inflate, which
 * inflates the layout and passes the root to bind, or through bind on a view they already have.
 * bind checks the six children in alphabetical order of their ids and fails on the first one
 * missing with a NullPointerException carrying its resource name; otherwise every field is set and
 * getRoot returns the NestedScrollView.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentLoginOnboardingCategoriesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView loginOnboardingCategoriesImage;

  /**
   * later, select and skip are three separate buttons with distinct ids; bind fails if any one of
   * them is missing.
   */
  @NonNull
  public final MaterialButton loginOnboardingCategoriesLater;

  @NonNull
  public final MaterialButton loginOnboardingCategoriesSelect;

  @NonNull
  public final MaterialButton loginOnboardingCategoriesSkip;

  @NonNull
  public final MaterialTextView loginOnboardingCategoriesSubtitle;

  @NonNull
  public final MaterialTextView loginOnboardingCategoriesTitle;

  /**
   * The constructor only stores references; all checking happens in bind before it is called.
   */
  private FragmentLoginOnboardingCategoriesBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView loginOnboardingCategoriesImage,
      @NonNull MaterialButton loginOnboardingCategoriesLater,
      @NonNull MaterialButton loginOnboardingCategoriesSelect,
      @NonNull MaterialButton loginOnboardingCategoriesSkip,
      @NonNull MaterialTextView loginOnboardingCategoriesSubtitle,
      @NonNull MaterialTextView loginOnboardingCategoriesTitle) {
    this.rootView = rootView;
    this.loginOnboardingCategoriesImage = loginOnboardingCategoriesImage;
    this.loginOnboardingCategoriesLater = loginOnboardingCategoriesLater;
    this.loginOnboardingCategoriesSelect = loginOnboardingCategoriesSelect;
    this.loginOnboardingCategoriesSkip = loginOnboardingCategoriesSkip;
    this.loginOnboardingCategoriesSubtitle = loginOnboardingCategoriesSubtitle;
    this.loginOnboardingCategoriesTitle = loginOnboardingCategoriesTitle;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
   */
  public static FragmentLoginOnboardingCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentLoginOnboardingCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so the inflater returns the layout root itself, which
    // is what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_login_onboarding_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginOnboardingCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the view that was not found;
    // e.g. with only the title absent, all five earlier lookups succeed and id ends as
    // R.id.login_onboarding_categories_title.
    missingId: {
      id = R.id.login_onboarding_categories_image;
      ImageView loginOnboardingCategoriesImage = ViewBindings.findChildViewById(rootView, id);
      if (loginOnboardingCategoriesImage == null) {
        break missingId;
      }

      id = R.id.login_onboarding_categories_later;
      MaterialButton loginOnboardingCategoriesLater = ViewBindings.findChildViewById(rootView, id);
      if (loginOnboardingCategoriesLater == null) {
        break missingId;
      }

      id = R.id.login_onboarding_categories_select;
      MaterialButton loginOnboardingCategoriesSelect = ViewBindings.findChildViewById(rootView, id);
      if (loginOnboardingCategoriesSelect == null) {
        break missingId;
      }

      id = R.id.login_onboarding_categories_skip;
      MaterialButton loginOnboardingCategoriesSkip = ViewBindings.findChildViewById(rootView, id);
      if (loginOnboardingCategoriesSkip == null) {
        break missingId;
      }

      id = R.id.login_onboarding_categories_subtitle;
      MaterialTextView loginOnboardingCategoriesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (loginOnboardingCategoriesSubtitle == null) {
        break missingId;
      }

      id = R.id.login_onboarding_categories_title;
      MaterialTextView loginOnboardingCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginOnboardingCategoriesTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentLoginOnboardingCategoriesBinding((NestedScrollView) rootView,
          loginOnboardingCategoriesImage, loginOnboardingCategoriesLater,
          loginOnboardingCategoriesSelect, loginOnboardingCategoriesSkip,
          loginOnboardingCategoriesSubtitle, loginOnboardingCategoriesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

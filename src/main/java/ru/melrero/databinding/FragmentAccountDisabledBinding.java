/*
 * Binds the account disabled screen: a NestedScrollView root with two images, a title and a
 * subtitle text, a MaterialButton and a plain View named content_top. inflate builds
 * R.layout.fragment_account_disabled, and bind resolves the six children in declaration order. It
 * wraps them with the root, or throws with the first id that has no view. The fields are set once
 * in the private constructor and exposed directly.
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

public final class FragmentAccountDisabledBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView accountDisabledImage;

  /**
   * The binding sets no listener on this button; click handling must be attached by the code that
   * holds the binding.
   */
  @NonNull
  public final MaterialButton accountDisabledPerform;

  @NonNull
  public final MaterialTextView accountDisabledSubtitle;

  @NonNull
  public final MaterialTextView accountDisabledTitle;

  @NonNull
  public final ImageView accountDisabledWarning;

  /**
   * This field is typed as a plain View, so any view class may carry this id without a cast
   * failure.
   */
  @NonNull
  public final View contentTop;

  private FragmentAccountDisabledBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView accountDisabledImage, @NonNull MaterialButton accountDisabledPerform,
      @NonNull MaterialTextView accountDisabledSubtitle,
      @NonNull MaterialTextView accountDisabledTitle, @NonNull ImageView accountDisabledWarning,
      @NonNull View contentTop) {
    this.rootView = rootView;
    this.accountDisabledImage = accountDisabledImage;
    this.accountDisabledPerform = accountDisabledPerform;
    this.accountDisabledSubtitle = accountDisabledSubtitle;
    this.accountDisabledTitle = accountDisabledTitle;
    this.accountDisabledWarning = accountDisabledWarning;
    this.contentTop = contentTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDisabledBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int __id;
    // Only a break leaves this block without returning, so the lines after it see __id holding the
    // failed lookup's id.
    missingId: {
      // The resource id has a double underscore, account_disabled__image, while the field is
      // accountDisabledImage. Renaming the id in the layout means changing this reference too.
      __id = R.id.account_disabled__image;
      ImageView accountDisabledImage = ViewBindings.findChildViewById(rootView, __id);
      if (accountDisabledImage == null) {
        break missingId;
      }

      __id = R.id.account_disabled_perform;
      MaterialButton accountDisabledPerform = ViewBindings.findChildViewById(rootView, __id);
      if (accountDisabledPerform == null) {
        break missingId;
      }

      __id = R.id.account_disabled_subtitle;
      MaterialTextView accountDisabledSubtitle = ViewBindings.findChildViewById(rootView, __id);
      if (accountDisabledSubtitle == null) {
        break missingId;
      }

      __id = R.id.account_disabled_title;
      MaterialTextView accountDisabledTitle = ViewBindings.findChildViewById(rootView, __id);
      if (accountDisabledTitle == null) {
        break missingId;
      }

      __id = R.id.account_disabled_warning;
      ImageView accountDisabledWarning = ViewBindings.findChildViewById(rootView, __id);
      if (accountDisabledWarning == null) {
        break missingId;
      }

      __id = R.id.content_top;
      // Because contentTop is a plain View, this lookup fails only when no view has the id, never
      // because of its type.
      View contentTop = ViewBindings.findChildViewById(rootView, __id);
      if (contentTop == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up only after all six children are
      // found.
      return new FragmentAccountDisabledBinding((NestedScrollView) rootView, accountDisabledImage,
          accountDisabledPerform, accountDisabledSubtitle, accountDisabledTitle,
          accountDisabledWarning, contentTop);
    }
    String missingId = rootView.getResources().getResourceName(__id);
    // If account_disabled_title and content_top are both absent, the message names
    // account_disabled_title, the earlier check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

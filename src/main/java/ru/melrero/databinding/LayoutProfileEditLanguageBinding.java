/*
 * Provides typed fields for the views of layout_profile_edit_language: a LinearLayout root with
 * language and level text inputs, a TextInputLayout for each, and two text views. The static
 * inflate methods produce the view tree and pass it to bind. bind resolves the six children in a
 * fixed order and either throws on the first missing id or calls the private constructor. Each
 * binding stays fixed to the tree it was built from.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Class for inflating and connecting layout views.
 * It allows us not to use findViewById after the layout has been inflated.
 */
public final class LayoutProfileEditLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound separately from profileEditLanguagesLanguageContainer; bind checks only that each id
   * exists under the root, not how the two views are nested.
   */
  @NonNull
  public final TextInputEditText profileEditLanguagesLanguage;

  @NonNull
  public final TextInputLayout profileEditLanguagesLanguageContainer;

  @NonNull
  public final TextInputEditText profileEditLanguagesLevel;

  @NonNull
  public final TextInputLayout profileEditLanguagesLevelContainer;

  @NonNull
  public final MaterialTextView profileEditLanguagesRemove;

  @NonNull
  public final MaterialTextView profileEditLanguagesSubtitle;

  /**
   * Only bind calls this, and only with views it has found; parameters of the same type must stay
   * in the order bind uses.
   */
  private LayoutProfileEditLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText profileEditLanguagesLanguage,
      @NonNull TextInputLayout profileEditLanguagesLanguageContainer,
      @NonNull TextInputEditText profileEditLanguagesLevel,
      @NonNull TextInputLayout profileEditLanguagesLevelContainer,
      @NonNull MaterialTextView profileEditLanguagesRemove,
      @NonNull MaterialTextView profileEditLanguagesSubtitle) {
    this.rootView = rootView;
    this.profileEditLanguagesLanguage = profileEditLanguagesLanguage;
    this.profileEditLanguagesLanguageContainer = profileEditLanguagesLanguageContainer;
    this.profileEditLanguagesLevel = profileEditLanguagesLevel;
    this.profileEditLanguagesLevelContainer = profileEditLanguagesLevelContainer;
    this.profileEditLanguagesRemove = profileEditLanguagesRemove;
    this.profileEditLanguagesSubtitle = profileEditLanguagesSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEditLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and attachToParent false, so the root gets no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEditLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root rather than the parent, even
    // when attaching is requested.
    View root = inflater.inflate(R.layout.layout_profile_edit_language, parent, false);
    if (attachToParent) {
      // Runs only when attaching was requested; a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEditLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, and the first null among them is the
      // one reported.
      id = R.id.profile_edit_languages_language;
      TextInputEditText profileEditLanguagesLanguage = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLanguagesLanguage == null) {
        break missingId;
      }

      id = R.id.profile_edit_languages_language_container;
      TextInputLayout profileEditLanguagesLanguageContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLanguagesLanguageContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_languages_level;
      TextInputEditText profileEditLanguagesLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLanguagesLevel == null) {
        break missingId;
      }

      // Example: if the level container and the remove view are both absent, the block leaves here
      // with id set to profile_edit_languages_level_container, so remove is never searched.
      id = R.id.profile_edit_languages_level_container;
      TextInputLayout profileEditLanguagesLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLanguagesLevelContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_languages_remove;
      MaterialTextView profileEditLanguagesRemove = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLanguagesRemove == null) {
        break missingId;
      }

      id = R.id.profile_edit_languages_subtitle;
      MaterialTextView profileEditLanguagesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLanguagesSubtitle == null) {
        break missingId;
      }

      // Casting at this point means a root that is not a LinearLayout is only detected after all
      // six children were found.
      return new LayoutProfileEditLanguageBinding((LinearLayout) rootView,
          profileEditLanguagesLanguage, profileEditLanguagesLanguageContainer,
          profileEditLanguagesLevel, profileEditLanguagesLevelContainer, profileEditLanguagesRemove,
          profileEditLanguagesSubtitle);
    }
    // With several ids absent, only the first in check order is named, e.g.
    // "ru.melrero:id/profile_edit_languages_language".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

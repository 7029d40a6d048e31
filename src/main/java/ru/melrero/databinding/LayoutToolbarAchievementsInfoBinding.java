/*
 * Binds the achievements-info toolbar layout, whose AppBarLayout root holds a MaterialToolbar and
 * two MaterialTextView titles. inflate creates the view and delegates to bind. bind casts the root
 * first, then looks up the three children by ID in order and throws with the resource name of the
 * first one missing. The root is exposed twice, through getRoot and as achievementsInfoAppBar,
 * both the same view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutToolbarAchievementsInfoBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout achievementsInfoAppBar;

  @NonNull
  public final MaterialToolbar achievementsInfoToolbar;

  @NonNull
  public final MaterialTextView achievementsInfoToolbarTitle;

  @NonNull
  public final MaterialTextView achievementsInfoToolbarTitleCount;

  private LayoutToolbarAchievementsInfoBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout achievementsInfoAppBar,
      @NonNull MaterialToolbar achievementsInfoToolbar,
      @NonNull MaterialTextView achievementsInfoToolbarTitle,
      @NonNull MaterialTextView achievementsInfoToolbarTitleCount) {
    this.rootView = rootView;
    this.achievementsInfoAppBar = achievementsInfoAppBar;
    this.achievementsInfoToolbar = achievementsInfoToolbar;
    this.achievementsInfoToolbarTitle = achievementsInfoToolbarTitle;
    this.achievementsInfoToolbarTitleCount = achievementsInfoToolbarTitleCount;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarAchievementsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarAchievementsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent only applies its layout parameters; attachment is left to the
    // addView below.
    View root = inflater.inflate(R.layout.layout_toolbar_achievements_info, parent, false);
    // Setting attachToParent to true with a null parent fails at addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarAchievementsInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so the ID that failed survives the break and can be named in the
    // message.
    int id;
    missingId: {
      // The app bar is the root itself, not a lookup, so this cast runs before any ID check; a
      // root that is not an AppBarLayout throws ClassCastException even if all children exist.
      AppBarLayout achievementsInfoAppBar = (AppBarLayout) rootView;

      id = R.id.achievements_info_toolbar;
      MaterialToolbar achievementsInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (achievementsInfoToolbar == null) {
        break missingId;
      }

      id = R.id.achievements_info_toolbar_title;
      MaterialTextView achievementsInfoToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (achievementsInfoToolbarTitle == null) {
        break missingId;
      }

      // For example, with the toolbar and title present but the count view absent, the first two
      // lookups pass and id is left at achievements_info_toolbar_title_count when the break runs.
      id = R.id.achievements_info_toolbar_title_count;
      MaterialTextView achievementsInfoToolbarTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (achievementsInfoToolbarTitleCount == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as rootView and once as the app bar
      // field.
      return new LayoutToolbarAchievementsInfoBinding((AppBarLayout) rootView,
          achievementsInfoAppBar, achievementsInfoToolbar, achievementsInfoToolbarTitle,
          achievementsInfoToolbarTitleCount);
    }
    // Resolves the failing ID to its full resource name; this line is reached only through a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

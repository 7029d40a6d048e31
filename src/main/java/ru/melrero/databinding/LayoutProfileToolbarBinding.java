/*
 * Binds the profile toolbar: a ConstraintLayout root holding two LinearLayouts, for becoming an
 * organizer and for changing the profile, and two ImageViews, for editing and for logging out.
 * `inflate` builds the tree from the layout resource and passes it to `bind`. `bind` looks up the
 * four children in that fixed order. It returns a wrapper holding all four, or throws on the first
 * one absent. Callers attach click handling through the public fields; this class sets no behavior
 * on them itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutProfileToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout, so the whole row can be the touch target instead of a single icon.
   */
  @NonNull
  public final LinearLayout profileMeBecomeOrganizer;

  @NonNull
  public final LinearLayout profileMeChangeProfile;

  @NonNull
  public final ImageView profileMeEdit;

  @NonNull
  public final ImageView profileMeLogOut;

  private LayoutProfileToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout profileMeBecomeOrganizer,
      @NonNull LinearLayout profileMeChangeProfile, @NonNull ImageView profileMeEdit,
      @NonNull ImageView profileMeLogOut) {
    this.rootView = rootView;
    this.profileMeBecomeOrganizer = profileMeBecomeOrganizer;
    this.profileMeChangeProfile = profileMeChangeProfile;
    this.profileMeEdit = profileMeEdit;
    this.profileMeLogOut = profileMeLogOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent for layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; adding the view happens below, and only when asked.
    View root = inflater.inflate(R.layout.layout_profile_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileToolbarBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // Children are checked in order: become organizer, change profile, edit, log out. If edit and
    // log out are both absent, the message names profile_me_edit, because the break happens there.
    missingId: {
      id = R.id.profile_me_become_organizer;
      LinearLayout profileMeBecomeOrganizer = ViewBindings.findChildViewById(rootView, id);
      if (profileMeBecomeOrganizer == null) {
        break missingId;
      }

      id = R.id.profile_me_change_profile;
      LinearLayout profileMeChangeProfile = ViewBindings.findChildViewById(rootView, id);
      if (profileMeChangeProfile == null) {
        break missingId;
      }

      id = R.id.profile_me_edit;
      // The assignment casts the found view to ImageView. A view with this id of another class
      // throws ClassCastException, not the missing-view error.
      ImageView profileMeEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileMeEdit == null) {
        break missingId;
      }

      id = R.id.profile_me_log_out;
      ImageView profileMeLogOut = ViewBindings.findChildViewById(rootView, id);
      if (profileMeLogOut == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four children are found.
      return new LayoutProfileToolbarBinding((ConstraintLayout) rootView,
          profileMeBecomeOrganizer, profileMeChangeProfile, profileMeEdit, profileMeLogOut);
    }
    // `id` keeps the value from the failed lookup, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a small selection dialog layout: two buttons, googlePlay and ruStore, and a title, all
 * under a ConstraintLayout root. Inflation goes through bind, which confirms each view exists
 * before the private constructor stores them in final fields.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentDialogSelectMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton googlePlay;

  @NonNull
  public final MaterialButton ruStore;

  @NonNull
  public final MaterialTextView title;

  private FragmentDialogSelectMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton googlePlay, @NonNull MaterialButton ruStore,
      @NonNull MaterialTextView title) {
    // Stores the root and the three views once; later layout changes do not reassign these fields.
    this.rootView = rootView;
    this.googlePlay = googlePlay;
    this.ruStore = ruStore;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSelectMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSelectMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent here only sets the root's layout params, because attaching is handled by
    // the next step.
    View root = inflater.inflate(R.layout.fragment_dialog_select_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSelectMarketBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      // Ids in this layout match the camelCase field names exactly, unlike the underscored ids
      // used elsewhere.
      id = R.id.googlePlay;
      MaterialButton googlePlay = ViewBindings.findChildViewById(rootView, id);
      if (googlePlay == null) {
        break missingId;
      }

      id = R.id.ruStore;
      MaterialButton ruStore = ViewBindings.findChildViewById(rootView, id);
      if (ruStore == null) {
        break missingId;
      }

      // R.id.title is also used in other layouts. The search stays below this rootView, so a title
      // from another tree is never picked up.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentDialogSelectMarketBinding((ConstraintLayout) rootView, googlePlay, ruStore,
          title);
    }
    // If any button is missing, id holds that button's resource id, which is converted into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_single_select_menu layout: a ConstraintLayout root holding a close image, a
 * RecyclerView list, a circular progress indicator and a title text. inflate produces the views,
 * and bind resolves the four children by id. bind returns a binding only when every child exists
 * and otherwise throws a NullPointerException naming the absent id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentSingleSelectMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView singleSelectMenuClose;

  @NonNull
  public final RecyclerView singleSelectMenuList;

  @NonNull
  public final CircularProgressIndicator singleSelectMenuProgress;

  @NonNull
  public final MaterialTextView singleSelectMenuTitle;

  /**
   * Stores the references unchanged; instances come only from bind, so no field is ever null.
   */
  private FragmentSingleSelectMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView singleSelectMenuClose, @NonNull RecyclerView singleSelectMenuList,
      @NonNull CircularProgressIndicator singleSelectMenuProgress,
      @NonNull MaterialTextView singleSelectMenuTitle) {
    this.rootView = rootView;
    this.singleSelectMenuClose = singleSelectMenuClose;
    this.singleSelectMenuList = singleSelectMenuList;
    this.singleSelectMenuProgress = singleSelectMenuProgress;
    this.singleSelectMenuTitle = singleSelectMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSelectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSelectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the returned root is always the layout's
    // root, never the parent container.
    View root = inflater.inflate(R.layout.fragment_single_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSelectMenuBinding bind(@NonNull View rootView) {
    // Holds the id under lookup so that, after a break, the exception can name it.
    int id;
    // Searches only the views under rootView, in the order close, list, progress, title. If, say,
    // the list is absent, id stays R.id.single_select_menu_list and the progress and title lookups
    // are skipped.
    missingId: {
      id = R.id.single_select_menu_close;
      ImageView singleSelectMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectMenuClose == null) {
        break missingId;
      }

      id = R.id.single_select_menu_list;
      RecyclerView singleSelectMenuList = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectMenuList == null) {
        break missingId;
      }

      id = R.id.single_select_menu_progress;
      CircularProgressIndicator singleSelectMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectMenuProgress == null) {
        break missingId;
      }

      id = R.id.single_select_menu_title;
      MaterialTextView singleSelectMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectMenuTitle == null) {
        break missingId;
      }

      return new FragmentSingleSelectMenuBinding((ConstraintLayout) rootView,
          singleSelectMenuClose, singleSelectMenuList, singleSelectMenuProgress,
          singleSelectMenuTitle);
    }
    // Resolves the id to its resource name for the message. This runs only when the block above
    // was left by a break, since a full match returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

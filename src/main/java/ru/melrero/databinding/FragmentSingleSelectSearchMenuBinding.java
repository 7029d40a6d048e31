/*
 * Binds the fragment_single_select_search_menu layout, which adds a search field and its container
 * to the close image, list, progress indicator and title of a single-select menu. Either inflate
 * overload builds the view tree from the layout and passes its root to bind, which looks up the
 * six children by id in a fixed order. bind calls the private constructor only when every lookup
 * succeeds; the first missing view makes it throw a NullPointerException naming that view's
 * resource.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentSingleSelectSearchMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView singleSelectSearchMenuClose;

  @NonNull
  public final RecyclerView singleSelectSearchMenuList;

  @NonNull
  public final CircularProgressIndicator singleSelectSearchMenuProgress;

  /**
   * The text input field itself. The TextInputLayout in the next field has its own id and is
   * looked up separately, so both must exist in the layout.
   */
  @NonNull
  public final TextInputEditText singleSelectSearchMenuSearch;

  @NonNull
  public final TextInputLayout singleSelectSearchMenuSearchContainer;

  @NonNull
  public final MaterialTextView singleSelectSearchMenuTitle;

  /**
   * Reached only from bind, once all six references are non-null.
   */
  private FragmentSingleSelectSearchMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView singleSelectSearchMenuClose,
      @NonNull RecyclerView singleSelectSearchMenuList,
      @NonNull CircularProgressIndicator singleSelectSearchMenuProgress,
      @NonNull TextInputEditText singleSelectSearchMenuSearch,
      @NonNull TextInputLayout singleSelectSearchMenuSearchContainer,
      @NonNull MaterialTextView singleSelectSearchMenuTitle) {
    this.rootView = rootView;
    this.singleSelectSearchMenuClose = singleSelectSearchMenuClose;
    this.singleSelectSearchMenuList = singleSelectSearchMenuList;
    this.singleSelectSearchMenuProgress = singleSelectSearchMenuProgress;
    this.singleSelectSearchMenuSearch = singleSelectSearchMenuSearch;
    this.singleSelectSearchMenuSearchContainer = singleSelectSearchMenuSearchContainer;
    this.singleSelectSearchMenuTitle = singleSelectSearchMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleSelectSearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must place the returned root in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleSelectSearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.fragment_single_select_search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleSelectSearchMenuBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the exception after the block names the view that
    // failed.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. For
    // example, with the search field present but search_container absent, the break leaves id
    // equal to R.id.single_select_search_menu_search_container, and the title is never looked up.
    missingId: {
      id = R.id.single_select_search_menu_close;
      ImageView singleSelectSearchMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectSearchMenuClose == null) {
        break missingId;
      }

      id = R.id.single_select_search_menu_list;
      RecyclerView singleSelectSearchMenuList = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectSearchMenuList == null) {
        break missingId;
      }

      id = R.id.single_select_search_menu_progress;
      CircularProgressIndicator singleSelectSearchMenuProgress = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectSearchMenuProgress == null) {
        break missingId;
      }

      id = R.id.single_select_search_menu_search;
      TextInputEditText singleSelectSearchMenuSearch = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectSearchMenuSearch == null) {
        break missingId;
      }

      id = R.id.single_select_search_menu_search_container;
      TextInputLayout singleSelectSearchMenuSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectSearchMenuSearchContainer == null) {
        break missingId;
      }

      id = R.id.single_select_search_menu_title;
      MaterialTextView singleSelectSearchMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectSearchMenuTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type fails with
      // ClassCastException.
      return new FragmentSingleSelectSearchMenuBinding((ConstraintLayout) rootView,
          singleSelectSearchMenuClose, singleSelectSearchMenuList, singleSelectSearchMenuProgress,
          singleSelectSearchMenuSearch, singleSelectSearchMenuSearchContainer,
          singleSelectSearchMenuTitle);
    }
    // Reached only after a break, because a complete set of views returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

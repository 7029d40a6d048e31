/*
 * Binds the service-map confirmation bottom sheet, rooted in a ConstraintLayout, to its confirm
 * and decline buttons, a title and a nested binding for an included map item. bind finds each
 * child by id in order. For the map item it hands the found view to LayoutItemMapItemBinding.bind,
 * so that nested layout's own required views are checked too. A missing view ends bind with an
 * exception naming its resource.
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

public final class FragmentBottomSheetServiceMapConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final MaterialButton decline;

  /**
   * Holds a nested binding rather than a view. Its root is the view found under R.id.mapItem.
   */
  @NonNull
  public final LayoutItemMapItemBinding mapItem;

  @NonNull
  public final MaterialTextView title;

  private FragmentBottomSheetServiceMapConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirm, @NonNull MaterialButton decline,
      @NonNull LayoutItemMapItemBinding mapItem, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.decline = decline;
    this.mapItem = mapItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetServiceMapConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetServiceMapConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root is returned. Any attach is done by hand
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_service_map_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and it is cast only after every lookup succeeds.
   */
  @NonNull
  public static FragmentBottomSheetServiceMapConfirmBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.decline;
      MaterialButton decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.mapItem;
      // Looked up as a plain View because only its children matter here; findChildViewById returns
      // null if no descendant of rootView has this id.
      View mapItem = ViewBindings.findChildViewById(rootView, id);
      if (mapItem == null) {
        break missingId;
      }
      // The nested bind runs before the title is looked up. Any exception it throws leaves this
      // method as is, without passing through the missing-id message below.
      LayoutItemMapItemBinding binding_mapItem = LayoutItemMapItemBinding.bind(mapItem);

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when confirm, decline, the map item and title were all found and the nested
      // binding was built.
      return new FragmentBottomSheetServiceMapConfirmBinding((ConstraintLayout) rootView, confirm,
          decline, binding_mapItem, title);
    }
    // Reached only through a break, so id names the first view of this layout that was missing,
    // expanded by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

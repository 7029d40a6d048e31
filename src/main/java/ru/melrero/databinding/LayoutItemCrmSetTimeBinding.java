/*
 * Binds a row layout whose ConstraintLayout root holds seven child views: a ShapeableImageView, a
 * MaterialCheckBox, three MaterialTextViews, a MaterialButton and an ImageView. The inflate
 * methods create the root and call bind. bind resolves each child by id in a fixed order into
 * final fields. A missing child stops binding with a NullPointerException that names its id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemCrmSetTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialCheckBox check;

  /**
   * This holds the view found under R.id.id. bind fills it through the local id_, and the
   * constructor stores it here.
   */
  @NonNull
  public final MaterialTextView id_2;

  @NonNull
  public final MaterialTextView name;

  @NonNull
  public final MaterialButton set;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final ImageView watchIcon;

  private LayoutItemCrmSetTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull MaterialCheckBox check,
      @NonNull MaterialTextView id_2, @NonNull MaterialTextView name, @NonNull MaterialButton set,
      @NonNull MaterialTextView time, @NonNull ImageView watchIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.check = check;
    this.id_2 = id_2;
    this.name = name;
    this.set = set;
    this.time = time;
    this.watchIcon = watchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCrmSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCrmSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout root, not parent. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_crm_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCrmSetTimeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run avatar, check, id, name, set, time, then watch_icon. If only time is
    // missing, id holds R.id.time at the break and watch_icon is never searched.
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.check;
      MaterialCheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // The int id now holds R.id.id. The found view goes into id_, because the name id is already
      // taken by the int.
      id = R.id.id;
      MaterialTextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.set;
      MaterialButton set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.watch_icon;
      ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      // id_ is passed in the constructor's id_2 position. The cast throws ClassCastException
      // unless rootView is a ConstraintLayout.
      return new LayoutItemCrmSetTimeBinding((ConstraintLayout) rootView, avatar, check, id_, name,
          set, time, watchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

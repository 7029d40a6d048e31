/*
 * Binds the layout_item_notifications_settings_skeleton layout, a ConstraintLayout row whose
 * avatar child is held as a plain View. Its subtitle, switch and title are held as
 * MaterialTextView and SwitchMaterial. Both inflate paths end in bind. bind resolves the four
 * children by id in field order and builds the instance only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing id. Field types follow the layout's
 * declared widgets, so changing a widget class in the layout also changes which type the lookup
 * must satisfy.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemNotificationsSettingsSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as View, so the avatar id may belong to any widget class.
   */
  @NonNull
  public final View notificationsSettingsSkeletonItemAvatar;

  /**
   * Unlike the avatar, this field and the title require MaterialTextView views, and the switch
   * requires a SwitchMaterial. A different class under these ids makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MaterialTextView notificationsSettingsSkeletonItemSubtitle;

  @NonNull
  public final SwitchMaterial notificationsSettingsSkeletonItemSwitch;

  @NonNull
  public final MaterialTextView notificationsSettingsSkeletonItemTitle;

  /**
   * Private; instances exist only through bind, so each final field refers to a view that was
   * found.
   */
  private LayoutItemNotificationsSettingsSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View notificationsSettingsSkeletonItemAvatar,
      @NonNull MaterialTextView notificationsSettingsSkeletonItemSubtitle,
      @NonNull SwitchMaterial notificationsSettingsSkeletonItemSwitch,
      @NonNull MaterialTextView notificationsSettingsSkeletonItemTitle) {
    this.rootView = rootView;
    this.notificationsSettingsSkeletonItemAvatar = notificationsSettingsSkeletonItemAvatar;
    this.notificationsSettingsSkeletonItemSubtitle = notificationsSettingsSkeletonItemSubtitle;
    this.notificationsSettingsSkeletonItemSwitch = notificationsSettingsSkeletonItemSwitch;
    this.notificationsSettingsSkeletonItemTitle = notificationsSettingsSkeletonItemTitle;
  }

  /**
   * Covariant override returning ConstraintLayout, sparing callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNotificationsSettingsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached. The placeholder row is returned unattached, and its root gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNotificationsSettingsSkeletonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself and not the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.layout_item_notifications_settings_skeleton, parent, false);
    // With attachToParent true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNotificationsSettingsSkeletonBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Four lookups in the order avatar, subtitle, switch, title. For example, a layout with only
    // the avatar and title ids fails at subtitle, and the message names subtitle.
    missingId: {
      id = R.id.notifications_settings_skeleton_item_avatar;
      View notificationsSettingsSkeletonItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsSkeletonItemAvatar == null) {
        break missingId;
      }

      id = R.id.notifications_settings_skeleton_item_subtitle;
      MaterialTextView notificationsSettingsSkeletonItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsSkeletonItemSubtitle == null) {
        break missingId;
      }

      id = R.id.notifications_settings_skeleton_item_switch;
      SwitchMaterial notificationsSettingsSkeletonItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsSkeletonItemSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_settings_skeleton_item_title;
      MaterialTextView notificationsSettingsSkeletonItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsSkeletonItemTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast then requires the root element to be
      // a ConstraintLayout.
      return new LayoutItemNotificationsSettingsSkeletonBinding((ConstraintLayout) rootView,
          notificationsSettingsSkeletonItemAvatar, notificationsSettingsSkeletonItemSubtitle,
          notificationsSettingsSkeletonItemSwitch, notificationsSettingsSkeletonItemTitle);
    }
    // The failing id becomes a readable package:type/entry name, so the exception points to the
    // layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

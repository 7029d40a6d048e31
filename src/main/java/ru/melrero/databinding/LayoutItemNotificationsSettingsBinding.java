/*
 * Binds the layout_item_notifications_settings layout, a ConstraintLayout row with an avatar
 * image, a title, a subtitle and a SwitchMaterial toggle. The inflate overloads create the row and
 * forward it to bind. bind requires all four children and throws on the first missing one. Callers
 * then reach the switch and texts through typed fields, so they can set checked state or text
 * without casting.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared class must match the view with that id in the layout. Otherwise the
   * generic lookup in bind throws ClassCastException while assigning it.
   */
  @NonNull
  public final ImageView notificationsSettingsItemAvatar;

  @NonNull
  public final MaterialTextView notificationsSettingsItemSubtitle;

  /**
   * Typed as SwitchMaterial, so callers get the switch's checked-state methods directly.
   */
  @NonNull
  public final SwitchMaterial notificationsSettingsItemSwitch;

  @NonNull
  public final MaterialTextView notificationsSettingsItemTitle;

  /**
   * Private constructor; bind is the only path that builds an instance, after all four views are
   * confirmed present.
   */
  private LayoutItemNotificationsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationsSettingsItemAvatar,
      @NonNull MaterialTextView notificationsSettingsItemSubtitle,
      @NonNull SwitchMaterial notificationsSettingsItemSwitch,
      @NonNull MaterialTextView notificationsSettingsItemTitle) {
    this.rootView = rootView;
    this.notificationsSettingsItemAvatar = notificationsSettingsItemAvatar;
    this.notificationsSettingsItemSubtitle = notificationsSettingsItemSubtitle;
    this.notificationsSettingsItemSwitch = notificationsSettingsItemSwitch;
    this.notificationsSettingsItemTitle = notificationsSettingsItemTitle;
  }

  /**
   * Returns ConstraintLayout instead of View, so no cast is needed for layout-specific calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the row later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view, so bind searches the row's own
    // children.
    View root = inflater.inflate(R.layout.layout_item_notifications_settings, parent, false);
    // attachToParent true requires a non-null parent; the row is added with LayoutParams derived
    // from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Order is avatar, subtitle, switch, title. If the switch id is absent, the error names the
    // switch even when the title is also missing.
    missingId: {
      id = R.id.notifications_settings_item_avatar;
      ImageView notificationsSettingsItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsItemAvatar == null) {
        break missingId;
      }

      id = R.id.notifications_settings_item_subtitle;
      MaterialTextView notificationsSettingsItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsItemSubtitle == null) {
        break missingId;
      }

      id = R.id.notifications_settings_item_switch;
      SwitchMaterial notificationsSettingsItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsItemSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_settings_item_title;
      MaterialTextView notificationsSettingsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsItemTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. It runs only after all four lookups succeed.
      return new LayoutItemNotificationsSettingsBinding((ConstraintLayout) rootView,
          notificationsSettingsItemAvatar, notificationsSettingsItemSubtitle,
          notificationsSettingsItemSwitch, notificationsSettingsItemTitle);
    }
    // id still holds the last attempted lookup, the one that returned null, and getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

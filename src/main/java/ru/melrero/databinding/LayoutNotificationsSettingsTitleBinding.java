/*
 * Binds a layout that consists only of one MaterialTextView as its root. bind casts that root and
 * stores the same object both as the private root and as notificationsTitle, so the binding has no
 * child lookups and no missing-view path.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutNotificationsSettingsTitleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Identical to rootView, exposed publicly so callers can set the title text directly.
   */
  @NonNull
  public final MaterialTextView notificationsTitle;

  private LayoutNotificationsSettingsTitleBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView notificationsTitle) {
    this.rootView = rootView;
    this.notificationsTitle = notificationsTitle;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationsSettingsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationsSettingsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is the text view itself, since attachToRoot is false. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_notifications_settings_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationsSettingsTitleBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so it is rejected here with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a MaterialTextView.
    MaterialTextView notificationsTitle = (MaterialTextView) rootView;

    return new LayoutNotificationsSettingsTitleBinding((MaterialTextView) rootView,
        notificationsTitle);
  }
}

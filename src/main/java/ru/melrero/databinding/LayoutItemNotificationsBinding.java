/*
 * Binds the layout_item_notifications layout, a ConstraintLayout root holding one LinearLayout,
 * three MaterialTextView children and an ImageView. Creation goes inflate, then bind, then the
 * private constructor. bind checks every child in field order before any instance exists. The
 * public final fields then give direct typed access to each child, and getRoot gives access to the
 * root.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout, so callers can use group methods on it, such as adding child views or
   * setting orientation.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView heading;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull MaterialTextView heading, @NonNull ImageView image,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.heading = heading;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Covariant return of ConstraintLayout gives callers the concrete root type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no LayoutParams from a container until someone adds
    // it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams; attachToRoot stays false so the inflated root is
    // what bind receives.
    View root = inflater.inflate(R.layout.layout_item_notifications, parent, false);
    // A null parent with attachToParent true fails at the addView call below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Five checks, container first and title last. For example, if heading and subtitle are both
    // absent, only heading is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.heading;
      MaterialTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after every child is found.
      return new LayoutItemNotificationsBinding((ConstraintLayout) rootView, container, heading,
          image, subtitle, title);
    }
    // The failed id is converted to its resource name so the exception identifies the layout
    // entry, not an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

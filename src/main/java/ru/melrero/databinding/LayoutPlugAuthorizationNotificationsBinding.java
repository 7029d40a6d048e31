/*
 * Wraps the inflated layout_plug_authorization_notifications tree in an object holding typed
 * references to its ConstraintLayout root and four named children, so callers read fields instead
 * of searching views. Both inflate overloads end in bind, which looks up each child by id, stops
 * at the first one that is absent and otherwise hands all of them to the private constructor.
 * Nothing changes after construction, since every field is final.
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
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Class for inflating and connecting layout views.
 * It allows us not to use findViewById after the layout has been inflated.
 *
 * Class for inflating and connecting into one whole layout_plug_authorization_notifications.
 * It allows us not to use findViewById after the layout has been inflated.
 *
 */
public final class LayoutPlugAuthorizationNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind stores the root itself here, so this field and rootView refer to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout authorizationContainer;

  @NonNull
  public final ImageView authorizationStubIcon;

  @NonNull
  public final MaterialButton authorizationStubPerform;

  @NonNull
  public final MaterialTextView authorizationStubSubtitle;

  @NonNull
  public final MaterialTextView authorizationStubTitle;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private LayoutPlugAuthorizationNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorizationContainer, @NonNull ImageView authorizationStubIcon,
      @NonNull MaterialButton authorizationStubPerform,
      @NonNull MaterialTextView authorizationStubSubtitle,
      @NonNull MaterialTextView authorizationStubTitle) {
    this.rootView = rootView;
    this.authorizationContainer = authorizationContainer;
    this.authorizationStubIcon = authorizationStubIcon;
    this.authorizationStubPerform = authorizationStubPerform;
    this.authorizationStubSubtitle = authorizationStubSubtitle;
    this.authorizationStubTitle = authorizationStubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlugAuthorizationNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlugAuthorizationNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root that bind
    // expects; the parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_plug_authorization_notifications, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlugAuthorizationNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing id is checked.
      ConstraintLayout authorizationContainer = (ConstraintLayout) rootView;

      id = R.id.authorization_stub_icon;
      // Null means no view with this id under the root; a view of another class makes this
      // assignment throw ClassCastException instead.
      ImageView authorizationStubIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorizationStubIcon == null) {
        break missingId;
      }

      id = R.id.authorization_stub_perform;
      MaterialButton authorizationStubPerform = ViewBindings.findChildViewById(rootView, id);
      if (authorizationStubPerform == null) {
        break missingId;
      }

      id = R.id.authorization_stub_subtitle;
      MaterialTextView authorizationStubSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationStubSubtitle == null) {
        break missingId;
      }

      id = R.id.authorization_stub_title;
      MaterialTextView authorizationStubTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorizationStubTitle == null) {
        break missingId;
      }

      return new LayoutPlugAuthorizationNotificationsBinding((ConstraintLayout) rootView,
          authorizationContainer, authorizationStubIcon, authorizationStubPerform,
          authorizationStubSubtitle, authorizationStubTitle);
    }
    // Only the first missing id in check order is reported, as a resource name such as
    // "ru.melrero:id/authorization_stub_icon". Later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller cannot tell it from other null
    // errors by type, only by the message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the authorization stub layout to typed, final fields: five views found by ID, plus the
 * root itself exposed as authorizationContainer. Both inflate overloads end in bind, which
 * resolves the children in a fixed order and throws naming the first absent one, so only a
 * complete set reaches the private constructor.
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

public final class FragmentAuthorizationStubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, since bind casts rootView once for this field and again for
   * the root.
   */
  @NonNull
  public final ConstraintLayout authorizationContainer;

  @NonNull
  public final MaterialTextView authorizationStubClose;

  @NonNull
  public final ImageView authorizationStubIcon;

  @NonNull
  public final MaterialButton authorizationStubPerform;

  @NonNull
  public final MaterialTextView authorizationStubSubtitle;

  @NonNull
  public final MaterialTextView authorizationStubTitle;

  private FragmentAuthorizationStubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout authorizationContainer,
      @NonNull MaterialTextView authorizationStubClose, @NonNull ImageView authorizationStubIcon,
      @NonNull MaterialButton authorizationStubPerform,
      @NonNull MaterialTextView authorizationStubSubtitle,
      @NonNull MaterialTextView authorizationStubTitle) {
    this.rootView = rootView;
    this.authorizationContainer = authorizationContainer;
    this.authorizationStubClose = authorizationStubClose;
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
  public static FragmentAuthorizationStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthorizationStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params. attachToParent
    // true is handled by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_authorization_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthorizationStubBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be named in the error.
    int id;
    // No ID is assigned before the first statement here, yet every break follows an assignment,
    // which keeps id definitely set at the throw; a break placed before the first lookup would not
    // compile.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails at once with a
      // ClassCastException, not the missing-view error.
      ConstraintLayout authorizationContainer = (ConstraintLayout) rootView;

      id = R.id.authorization_stub_close;
      MaterialTextView authorizationStubClose = ViewBindings.findChildViewById(rootView, id);
      if (authorizationStubClose == null) {
        break missingId;
      }

      id = R.id.authorization_stub_icon;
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

      // Reached only when all five lookups returned non-null; the root is passed twice, once as
      // the root and once as authorizationContainer.
      return new FragmentAuthorizationStubBinding((ConstraintLayout) rootView, authorizationContainer,
          authorizationStubClose, authorizationStubIcon, authorizationStubPerform,
          authorizationStubSubtitle, authorizationStubTitle);
    }
    // Example: if authorization_stub_icon is absent, id holds R.id.authorization_stub_icon, the
    // close view already found is discarded, the last three lookups never run, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the inflated layout_plug_authorization_profile tree to an object with typed fields for its
 * ConstraintLayout root and four children carrying authorization_stub ids, letting callers skip
 * repeated view searches. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves the children by id in a fixed order, throws on the first one missing and otherwise
 * builds the instance. The fields are final and set once.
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
 * Class for inflating and connecting into one whole layout_plug_authorization_profile.
 * It allows us not to use findViewById after the layout has been inflated.
 *
 */
public final class LayoutPlugAuthorizationProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, cast in bind, rather than a separate child.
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
   * Reached only from bind, which has confirmed every argument is non-null.
   */
  private LayoutPlugAuthorizationProfileBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutPlugAuthorizationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to generate layout params from, so params
    // from the root's own layout attributes are not created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlugAuthorizationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; attaching then
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_plug_authorization_profile, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlugAuthorizationProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      ConstraintLayout authorizationContainer = (ConstraintLayout) rootView;

      // Ids are checked in alphabetical order of their names, and that order alone decides which
      // id is reported when several are missing.
      id = R.id.authorization_stub_icon;
      ImageView authorizationStubIcon = ViewBindings.findChildViewById(rootView, id);
      if (authorizationStubIcon == null) {
        break missingId;
      }

      id = R.id.authorization_stub_perform;
      // If this lookup finds nothing, id still holds authorization_stub_perform at the break, so
      // that is the name in the message even if the title is also absent.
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

      return new LayoutPlugAuthorizationProfileBinding((ConstraintLayout) rootView,
          authorizationContainer, authorizationStubIcon, authorizationStubPerform,
          authorizationStubSubtitle, authorizationStubTitle);
    }
    // The check order decides which id is named when several are absent, e.g.
    // "ru.melrero:id/authorization_stub_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

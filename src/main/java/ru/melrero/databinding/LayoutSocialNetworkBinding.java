/*
 * Wraps the social-network layout, which is a single ImageView; bind casts the root and stores it
 * twice, as rootView and as socialNetwork, so both fields refer to one view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

public final class LayoutSocialNetworkBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView socialNetwork;

  private LayoutSocialNetworkBinding(@NonNull ImageView rootView,
      @NonNull ImageView socialNetwork) {
    this.rootView = rootView;
    this.socialNetwork = socialNetwork;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout parameters; the
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_social_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialNetworkBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null would succeed and leave the binding holding null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root inflated from a layout whose top view is not an ImageView throws ClassCastException
    // here.
    ImageView socialNetwork = (ImageView) rootView;

    return new LayoutSocialNetworkBinding((ImageView) rootView, socialNetwork);
  }
}

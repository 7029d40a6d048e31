/*
 * Wraps the expanded social-network layout, a single TextView root exposed both through getRoot
 * and as socialNetwork; inflate builds it from the layout resource, optionally adds it to a
 * parent, then binds it.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

public final class LayoutSocialNetworkExpandBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView socialNetwork;

  private LayoutSocialNetworkExpandBinding(@NonNull TextView rootView,
      @NonNull TextView socialNetwork) {
    this.rootView = rootView;
    this.socialNetwork = socialNetwork;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialNetworkExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialNetworkExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout parameters;
    // attachment happens only through addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_social_network_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialNetworkExpandBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only a cast, with no child lookup; any root that is not a TextView throws
    // ClassCastException.
    TextView socialNetwork = (TextView) rootView;

    return new LayoutSocialNetworkExpandBinding((TextView) rootView, socialNetwork);
  }
}

/*
 * Binds R.layout.layout_item_edu_certificates, whose root is itself a single TextView, so bind
 * performs no child lookups and exposes that root as certificateEduTitle.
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

public final class LayoutItemEduCertificatesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView certificateEduTitle;

  private LayoutItemEduCertificatesBinding(@NonNull TextView rootView,
      @NonNull TextView certificateEduTitle) {
    this.rootView = rootView;
    this.certificateEduTitle = certificateEduTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemEduCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemEduCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, reaches bind. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_edu_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemEduCertificatesBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // certificateEduTitle and the private rootView refer to this same view. A root that is not a
    // TextView throws ClassCastException.
    TextView certificateEduTitle = (TextView) rootView;

    return new LayoutItemEduCertificatesBinding((TextView) rootView, certificateEduTitle);
  }
}

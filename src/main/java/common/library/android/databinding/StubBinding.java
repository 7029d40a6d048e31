package common.library.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import common.library.android.R;

/**
 * Binding of layout/stub: an icon, the tab name and a label above the content container.
 */
public final class StubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout stubContent;

  @NonNull
  public final ImageView stubIcon;

  @NonNull
  public final TextView stubLabel;

  @NonNull
  public final TextView stubName;

  private StubBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout stubContent,
      @NonNull ImageView stubIcon, @NonNull TextView stubLabel, @NonNull TextView stubName) {
    this.rootView = rootView;
    this.stubContent = stubContent;
    this.stubIcon = stubIcon;
    this.stubLabel = stubLabel;
    this.stubName = stubName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubBinding bind(@NonNull View rootView) {
    return new StubBinding(
        (LinearLayout) rootView,
        (FrameLayout) rootView.findViewById(R.id.stub___content),
        (ImageView) rootView.findViewById(R.id.stub___icon),
        (TextView) rootView.findViewById(R.id.stub___label),
        (TextView) rootView.findViewById(R.id.stub___name));
  }
}

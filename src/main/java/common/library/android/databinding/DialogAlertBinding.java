package common.library.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import common.library.android.R;

/**
 * Binding of layout/dialog_alert: a header, a text and the cancel and confirm buttons.
 */
public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView title;

  private DialogAlertBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel,
      @NonNull MaterialButton confirm, @NonNull TextView header, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.header = header;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    return new DialogAlertBinding(
        (LinearLayout) rootView,
        (MaterialButton) rootView.findViewById(R.id.cancel),
        (MaterialButton) rootView.findViewById(R.id.confirm),
        (TextView) rootView.findViewById(R.id.header),
        (TextView) rootView.findViewById(R.id.title));
  }
}

/*
 * Binds a layout whose root is itself a MaterialButton, which is exposed twice, as the root and as
 * signIn. Both inflate overloads end in bind, which rejects null and casts.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melrero.R;

public final class LayoutEsiaVerificationRequiredBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton signIn;

  private LayoutEsiaVerificationRequiredBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton signIn) {
    this.rootView = rootView;
    this.signIn = signIn;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEsiaVerificationRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEsiaVerificationRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that only layout params come from parent; the addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.layout_esia_verification_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEsiaVerificationRequiredBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // signIn is not looked up by id; it is the root view cast, so signIn and getRoot() return the
    // same object and a listener set on one applies to the other.
    MaterialButton signIn = (MaterialButton) rootView;

    return new LayoutEsiaVerificationRequiredBinding((MaterialButton) rootView, signIn);
  }
}

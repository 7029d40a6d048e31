/*
 * Inflates the fragment_profile_qr_code layout and binds four of its children to final fields: an
 * image, a button and two text views. The inflate overloads build the view tree, and bind resolves
 * the children and creates the instance. The first child that cannot be found by id makes bind
 * throw a NullPointerException carrying that child's resource name.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Holds view references only, with no listeners or state. Callers fill the views and wire the
 * button themselves.
 */
public final class FragmentProfileQrCodeBinding implements ViewBinding {
  /**
   * Layout root from getRoot, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView found under R.id.profile_qr_code_code.
   */
  @NonNull
  public final ImageView profileQrCodeCode;

  @NonNull
  public final MaterialButton profileQrCodeCopy;

  @NonNull
  public final MaterialTextView profileQrCodeId;

  @NonNull
  public final MaterialTextView profileQrCodeName;

  private FragmentProfileQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView profileQrCodeCode, @NonNull MaterialButton profileQrCodeCopy,
      @NonNull MaterialTextView profileQrCodeId, @NonNull MaterialTextView profileQrCodeName) {
    this.rootView = rootView;
    this.profileQrCodeCode = profileQrCodeCode;
    this.profileQrCodeCopy = profileQrCodeCopy;
    this.profileQrCodeId = profileQrCodeId;
    this.profileQrCodeName = profileQrCodeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent after inflation, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_profile_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileQrCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The four ids are checked in field order. If profile_qr_code_id and profile_qr_code_name
      // are both absent, the break happens at the id lookup, so the message names
      // profile_qr_code_id.
      id = R.id.profile_qr_code_code;
      ImageView profileQrCodeCode = ViewBindings.findChildViewById(rootView, id);
      if (profileQrCodeCode == null) {
        break missingId;
      }

      id = R.id.profile_qr_code_copy;
      MaterialButton profileQrCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (profileQrCodeCopy == null) {
        break missingId;
      }

      id = R.id.profile_qr_code_id;
      MaterialTextView profileQrCodeId = ViewBindings.findChildViewById(rootView, id);
      if (profileQrCodeId == null) {
        break missingId;
      }

      id = R.id.profile_qr_code_name;
      MaterialTextView profileQrCodeName = ViewBindings.findChildViewById(rootView, id);
      if (profileQrCodeName == null) {
        break missingId;
      }

      // The cast runs after all lookups succeed. A root that is not a LinearLayout fails here even
      // when every child exists.
      return new FragmentProfileQrCodeBinding((LinearLayout) rootView, profileQrCodeCode,
          profileQrCodeCopy, profileQrCodeId, profileQrCodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

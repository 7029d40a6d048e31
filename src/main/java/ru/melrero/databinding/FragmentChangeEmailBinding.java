/*
 * Wraps the fragment_change_email layout, rooted in a NestedScrollView, in an object with six
 * typed references: an image, an editable text input, a TextInputLayout, a button and two text
 * views. inflate builds the tree and calls bind. Bind finds the six children by id and either
 * returns a complete binding or throws a NullPointerException naming the first one that is
 * missing.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final TextInputEditText newEmail;

  /**
   * Found by its own id, apart from newEmail, so either one can be missing and stop bind
   * regardless of the other.
   */
  @NonNull
  public final TextInputLayout newEmailContainer;

  @NonNull
  public final MaterialButton performChangeEmail;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentChangeEmailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView illustration, @NonNull TextInputEditText newEmail,
      @NonNull TextInputLayout newEmailContainer, @NonNull MaterialButton performChangeEmail,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.illustration = illustration;
    this.newEmail = newEmail;
    this.newEmailContainer = newEmailContainer;
    this.performChangeEmail = performChangeEmail;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent only supplies layout parameters, and the addView below
    // does the adding; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves the failed id for the code after the
    // block; only a full set of six reaches the return.
    missingId: {
      id = R.id.illustration;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = R.id.new_email;
      TextInputEditText newEmail = ViewBindings.findChildViewById(rootView, id);
      if (newEmail == null) {
        break missingId;
      }

      id = R.id.new_email_container;
      TextInputLayout newEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (newEmailContainer == null) {
        break missingId;
      }

      id = R.id.perform_change_email;
      MaterialButton performChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (performChangeEmail == null) {
        break missingId;
      }

      // R.id.subtitle and R.id.title are also looked up in FragmentCentersBinding, but each search
      // stays under the rootView it is given, so those layouts cannot satisfy each other's
      // lookups.
      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root; any other root type fails here with
      // ClassCastException after all six children were found.
      return new FragmentChangeEmailBinding((NestedScrollView) rootView, illustration, newEmail,
          newEmailContainer, performChangeEmail, subtitle, title);
    }
    // The message names only the first missing id in check order, such as
    // "ru.melrero:id/illustration".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps callers from holding a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

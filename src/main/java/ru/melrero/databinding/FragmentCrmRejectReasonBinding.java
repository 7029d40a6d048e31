/*
 * Binds the fragment_crm_reject_reason layout, a ConstraintLayout root, to five required child
 * views: an input field, its edit text, an image view, a button and a title text view. inflate
 * builds the view tree and hands it to bind; callers holding an existing tree call bind directly.
 * bind checks the views one by one in a fixed order and fails fast with NullPointerException on
 * the first one it cannot find. A returned binding always has all five fields set.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCrmRejectReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The TextInputLayout wrapper; the text itself is entered through
   * crmRejectReasonDescriptionText, which is looked up separately and must also exist.
   */
  @NonNull
  public final TextInputLayout crmRejectReasonDescription;

  @NonNull
  public final TextInputEditText crmRejectReasonDescriptionText;

  @NonNull
  public final ImageView crmRejectReasonDismiss;

  @NonNull
  public final MaterialButton crmRejectReasonSubmit;

  @NonNull
  public final MaterialTextView crmRejectReasonTitle;

  /**
   * Private, so bind is the only way to obtain an instance and no field can be null.
   */
  private FragmentCrmRejectReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout crmRejectReasonDescription,
      @NonNull TextInputEditText crmRejectReasonDescriptionText,
      @NonNull ImageView crmRejectReasonDismiss, @NonNull MaterialButton crmRejectReasonSubmit,
      @NonNull MaterialTextView crmRejectReasonTitle) {
    this.rootView = rootView;
    this.crmRejectReasonDescription = crmRejectReasonDescription;
    this.crmRejectReasonDescriptionText = crmRejectReasonDescriptionText;
    this.crmRejectReasonDismiss = crmRejectReasonDismiss;
    this.crmRejectReasonSubmit = crmRejectReasonSubmit;
    this.crmRejectReasonTitle = crmRejectReasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given layout parameters from a parent nor attached; callers must place
    // getRoot() themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmRejectReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only shapes the root's layout
    // parameters here.
    View root = inflater.inflate(R.layout.fragment_crm_reject_reason, parent, false);
    // addView runs before bind, so if bind then throws, the root is still left inside parent; a
    // null parent with attachToParent true throws NullPointerException instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmRejectReasonBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup leaves id at the ID that failed. For example, with the description views
    // and the dismiss image present but crm_reject_reason_submit absent, the break leaves id at
    // R.id.crm_reject_reason_submit and the title is never searched.
    missingId: {
      id = R.id.crm_reject_reason_description;
      TextInputLayout crmRejectReasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (crmRejectReasonDescription == null) {
        break missingId;
      }

      id = R.id.crm_reject_reason_description_text;
      TextInputEditText crmRejectReasonDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (crmRejectReasonDescriptionText == null) {
        break missingId;
      }

      id = R.id.crm_reject_reason_dismiss;
      ImageView crmRejectReasonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (crmRejectReasonDismiss == null) {
        break missingId;
      }

      id = R.id.crm_reject_reason_submit;
      MaterialButton crmRejectReasonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (crmRejectReasonSubmit == null) {
        break missingId;
      }

      id = R.id.crm_reject_reason_title;
      MaterialTextView crmRejectReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (crmRejectReasonTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCrmRejectReasonBinding((ConstraintLayout) rootView,
          crmRejectReasonDescription, crmRejectReasonDescriptionText, crmRejectReasonDismiss,
          crmRejectReasonSubmit, crmRejectReasonTitle);
    }
    // Only reached after a break; the integer ID becomes its full resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

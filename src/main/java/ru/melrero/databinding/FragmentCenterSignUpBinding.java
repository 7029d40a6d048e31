/*
 * Wraps the fragment_center_sign_up layout, rooted in a FrameLayout, in an object with typed
 * references to a RecyclerView, a button, a progress bar and five included rows. inflate builds
 * the tree and calls bind. Bind finds each child by id in a fixed order and passes each included
 * row's view to LayoutItemCheckboxVariantBinding.bind, so those fields hold nested bindings rather
 * than bare views. A missing child stops the process with a NullPointerException, so a returned
 * binding has every field filled.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrero.R;

public final class FragmentCenterSignUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView listIssue;

  @NonNull
  public final MaterialButton next;

  /**
   * A nested binding over the row with id portal_rules; the views inside that row are reached
   * through this object, not from this class directly, and the other four fields of this type each
   * cover their own row.
   */
  @NonNull
  public final LayoutItemCheckboxVariantBinding portalRules;

  @NonNull
  public final LayoutItemCheckboxVariantBinding processing;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LayoutItemCheckboxVariantBinding publicProcessing;

  @NonNull
  public final LayoutItemCheckboxVariantBinding sendingServiceRequest;

  @NonNull
  public final LayoutItemCheckboxVariantBinding termsOfUse;

  private FragmentCenterSignUpBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listIssue, @NonNull MaterialButton next,
      @NonNull LayoutItemCheckboxVariantBinding portalRules,
      @NonNull LayoutItemCheckboxVariantBinding processing, @NonNull ProgressBar progress,
      @NonNull LayoutItemCheckboxVariantBinding publicProcessing,
      @NonNull LayoutItemCheckboxVariantBinding sendingServiceRequest,
      @NonNull LayoutItemCheckboxVariantBinding termsOfUse) {
    this.rootView = rootView;
    this.listIssue = listIssue;
    this.next = next;
    this.portalRules = portalRules;
    this.processing = processing;
    this.progress = progress;
    this.publicProcessing = publicProcessing;
    this.sendingServiceRequest = sendingServiceRequest;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCenterSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCenterSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here, and the addView below does the adding; a null parent combined with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_center_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCenterSignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_issue;
      RecyclerView listIssue = ViewBindings.findChildViewById(rootView, id);
      if (listIssue == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.portal_rules;
      // Typed as plain View because the include itself is not stored; the nested bind below turns
      // it into the field's value.
      View portalRules = ViewBindings.findChildViewById(rootView, id);
      if (portalRules == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so any failure inside it leaves this method
      // from that call rather than through the label, and the later lookups never run.
      LayoutItemCheckboxVariantBinding binding_portalRules = LayoutItemCheckboxVariantBinding.bind(portalRules);

      id = R.id.processing;
      View processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }
      LayoutItemCheckboxVariantBinding binding_processing = LayoutItemCheckboxVariantBinding.bind(processing);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.public_processing;
      View publicProcessing = ViewBindings.findChildViewById(rootView, id);
      if (publicProcessing == null) {
        break missingId;
      }
      LayoutItemCheckboxVariantBinding binding_publicProcessing = LayoutItemCheckboxVariantBinding.bind(publicProcessing);

      id = R.id.sending_service_request;
      View sendingServiceRequest = ViewBindings.findChildViewById(rootView, id);
      if (sendingServiceRequest == null) {
        break missingId;
      }
      LayoutItemCheckboxVariantBinding binding_sendingServiceRequest = LayoutItemCheckboxVariantBinding.bind(sendingServiceRequest);

      id = R.id.terms_of_use;
      View termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }
      LayoutItemCheckboxVariantBinding binding_termsOfUse = LayoutItemCheckboxVariantBinding.bind(termsOfUse);

      // The five LayoutItemCheckboxVariantBinding arguments share one type, so swapping two of
      // them would still compile but would give fields the wrong rows; the order must match the
      // constructor.
      return new FragmentCenterSignUpBinding((FrameLayout) rootView, listIssue, next,
          binding_portalRules, binding_processing, progress, binding_publicProcessing,
          binding_sendingServiceRequest, binding_termsOfUse);
    }
    // id holds whichever lookup failed; if only the terms_of_use row is absent, the message ends
    // with the resource name for terms_of_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

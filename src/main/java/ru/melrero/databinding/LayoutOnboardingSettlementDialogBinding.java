/*
 * Inflates the onboarding settlement dialog layout and binds its ConstraintLayout root to five
 * child views: two buttons, a circular progress indicator and two text views. Each inflate
 * overload builds the tree and passes its root to bind. bind searches the root for each view id in
 * a fixed order and gives up at the first one it cannot find. It constructs the object only when
 * all five are present, so callers can use every public field without null checks.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutOnboardingSettlementDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton onboardingSettlementDialogCancel;

  @NonNull
  public final MaterialButton onboardingSettlementDialogConfirm;

  @NonNull
  public final CircularProgressIndicator onboardingSettlementDialogConfirmProgress;

  @NonNull
  public final MaterialTextView onboardingSettlementDialogSubtitle;

  @NonNull
  public final MaterialTextView onboardingSettlementDialogTitle;

  private LayoutOnboardingSettlementDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton onboardingSettlementDialogCancel,
      @NonNull MaterialButton onboardingSettlementDialogConfirm,
      @NonNull CircularProgressIndicator onboardingSettlementDialogConfirmProgress,
      @NonNull MaterialTextView onboardingSettlementDialogSubtitle,
      @NonNull MaterialTextView onboardingSettlementDialogTitle) {
    this.rootView = rootView;
    this.onboardingSettlementDialogCancel = onboardingSettlementDialogCancel;
    this.onboardingSettlementDialogConfirm = onboardingSettlementDialogConfirm;
    this.onboardingSettlementDialogConfirmProgress = onboardingSettlementDialogConfirmProgress;
    this.onboardingSettlementDialogSubtitle = onboardingSettlementDialogSubtitle;
    this.onboardingSettlementDialogTitle = onboardingSettlementDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingSettlementDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent to build layout params from,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingSettlementDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToRoot true, inflate would return parent
    // instead of the layout root, and bind would then look up ids under the wrong view.
    View root = inflater.inflate(R.layout.layout_onboarding_settlement_dialog, parent, false);
    // If attachToParent is true, parent must not be null, since addView on null throws
    // NullPointerException. Attaching happens before bind, so a bind failure leaves the view
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingSettlementDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every null lookup jumps past the return to the exception below. id still holds the failing
    // lookup, so the message names exactly that view.
    missingId: {
      id = R.id.onboarding_settlement_dialog_cancel;
      MaterialButton onboardingSettlementDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSettlementDialogCancel == null) {
        break missingId;
      }

      id = R.id.onboarding_settlement_dialog_confirm;
      MaterialButton onboardingSettlementDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSettlementDialogConfirm == null) {
        break missingId;
      }

      id = R.id.onboarding_settlement_dialog_confirm_progress;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but another class throws ClassCastException rather than being reported
      // as missing.
      CircularProgressIndicator onboardingSettlementDialogConfirmProgress = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSettlementDialogConfirmProgress == null) {
        break missingId;
      }

      id = R.id.onboarding_settlement_dialog_subtitle;
      MaterialTextView onboardingSettlementDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSettlementDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_settlement_dialog_title;
      MaterialTextView onboardingSettlementDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSettlementDialogTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutOnboardingSettlementDialogBinding((ConstraintLayout) rootView,
          onboardingSettlementDialogCancel, onboardingSettlementDialogConfirm,
          onboardingSettlementDialogConfirmProgress, onboardingSettlementDialogSubtitle,
          onboardingSettlementDialogTitle);
    }
    // When several views are absent, only the first in lookup order is named. For example, with
    // both subtitle and title gone, the message ends in
    // "id/onboarding_settlement_dialog_subtitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

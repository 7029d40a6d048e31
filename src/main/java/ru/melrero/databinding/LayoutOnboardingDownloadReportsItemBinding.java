/*
 * Builds the onboarding download-reports item layout and holds typed references to its card root
 * and three child views. Both inflate overloads create the view tree and pass its root to bind.
 * bind can also take a tree inflated elsewhere. It creates the object only when every child is
 * found by id, and the references never change after that.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutOnboardingDownloadReportsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout onboardingDownloadReportsItemContainer;

  @NonNull
  public final ImageView onboardingDownloadReportsItemIcon;

  @NonNull
  public final MaterialTextView onboardingDownloadReportsItemText;

  private LayoutOnboardingDownloadReportsItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout onboardingDownloadReportsItemContainer,
      @NonNull ImageView onboardingDownloadReportsItemIcon,
      @NonNull MaterialTextView onboardingDownloadReportsItemText) {
    this.rootView = rootView;
    this.onboardingDownloadReportsItemContainer = onboardingDownloadReportsItemContainer;
    this.onboardingDownloadReportsItemIcon = onboardingDownloadReportsItemIcon;
    this.onboardingDownloadReportsItemText = onboardingDownloadReportsItemText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build the root's layout params from and
   * leaves the view detached.
   */
  @NonNull
  public static LayoutOnboardingDownloadReportsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingDownloadReportsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent is used only to build the root's layout params. If
    // it were true, inflate would return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_onboarding_download_reports_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingDownloadReportsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the error path, so the constructor runs only with all three
    // views. Lookups go container, icon, text, and only the first missing one is reported.
    missingId: {
      id = R.id.onboarding_download_reports_item_container;
      LinearLayout onboardingDownloadReportsItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadReportsItemContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_download_reports_item_icon;
      ImageView onboardingDownloadReportsItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadReportsItemIcon == null) {
        break missingId;
      }

      id = R.id.onboarding_download_reports_item_text;
      MaterialTextView onboardingDownloadReportsItemText = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDownloadReportsItemText == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException.
      return new LayoutOnboardingDownloadReportsItemBinding((CardView) rootView,
          onboardingDownloadReportsItemContainer, onboardingDownloadReportsItemIcon,
          onboardingDownloadReportsItemText);
    }
    // getResourceName gives the full name, such as
    // "ru.melrero:id/onboarding_download_reports_item_text", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

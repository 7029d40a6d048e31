/*
 * Gives typed access to the layout shown when no requests are found: two buttons, an illustration
 * and a title, all under a ConstraintLayout root. A binding is made either by inflating that
 * layout or by passing an existing tree to bind. bind is the only place the private constructor is
 * called, after it has confirmed that each of the four views exists.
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
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentDialogNoRequestsFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton homeRequestFailedGoAhead;

  @NonNull
  public final ImageView homeRequestFailedIllustration;

  @NonNull
  public final MaterialButton homeRequestFailedReturn;

  @NonNull
  public final MaterialTextView homeRequestFailedTitle;

  /**
   * Takes the root and the four views in the same order bind looks them up; every argument is
   * non-null by the time bind calls it.
   */
  private FragmentDialogNoRequestsFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton homeRequestFailedGoAhead,
      @NonNull ImageView homeRequestFailedIllustration,
      @NonNull MaterialButton homeRequestFailedReturn,
      @NonNull MaterialTextView homeRequestFailedTitle) {
    this.rootView = rootView;
    this.homeRequestFailedGoAhead = homeRequestFailedGoAhead;
    this.homeRequestFailedIllustration = homeRequestFailedIllustration;
    this.homeRequestFailedReturn = homeRequestFailedReturn;
    this.homeRequestFailedTitle = homeRequestFailedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNoRequestsFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller then owns placing the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNoRequestsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so that bind receives this layout's root; attaching, when
    // asked for, happens just below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_no_requests_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNoRequestsFoundBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      // Both MaterialButton fields are found by their own ids, so swapping the ids in the layout
      // would silently swap the buttons.
      id = R.id.home_request_failed_go_ahead;
      MaterialButton homeRequestFailedGoAhead = ViewBindings.findChildViewById(rootView, id);
      if (homeRequestFailedGoAhead == null) {
        break missingId;
      }

      id = R.id.home_request_failed_illustration;
      ImageView homeRequestFailedIllustration = ViewBindings.findChildViewById(rootView, id);
      if (homeRequestFailedIllustration == null) {
        break missingId;
      }

      id = R.id.home_request_failed_return;
      MaterialButton homeRequestFailedReturn = ViewBindings.findChildViewById(rootView, id);
      if (homeRequestFailedReturn == null) {
        break missingId;
      }

      id = R.id.home_request_failed_title;
      MaterialTextView homeRequestFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeRequestFailedTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root element is
      // any other view type.
      return new FragmentDialogNoRequestsFoundBinding((ConstraintLayout) rootView,
          homeRequestFailedGoAhead, homeRequestFailedIllustration, homeRequestFailedReturn,
          homeRequestFailedTitle);
    }
    // Only the first missing view is named. For example, if both the illustration and the title
    // are absent, the illustration lookup breaks out first and the title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

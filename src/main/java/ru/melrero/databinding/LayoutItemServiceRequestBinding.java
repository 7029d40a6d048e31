/*
 * Binds the layout_item_service_request layout, a LinearLayout root with eight named descendants,
 * to final fields. The descendants are date, number, status and title texts, a nested LinearLayout
 * holding the reject reason, a remove icon and a show button. Both inflate overloads inflate the
 * layout and then call bind. bind resolves each id in sequence and constructs the binding only
 * when all eight are found, so no field is null. If any id is missing, bind throws a
 * NullPointerException that names the first missing one.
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

public final class LayoutItemServiceRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView date;

  @NonNull
  public final MaterialTextView number;

  /**
   * A container nested inside the root; rejectedReason is bound separately as its own field, so
   * callers can change either one without looking the other up.
   */
  @NonNull
  public final LinearLayout rejectContent;

  @NonNull
  public final MaterialTextView rejectedReason;

  @NonNull
  public final ImageView removeRequest;

  @NonNull
  public final MaterialButton showRequest;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemServiceRequestBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView date, @NonNull MaterialTextView number,
      @NonNull LinearLayout rejectContent, @NonNull MaterialTextView rejectedReason,
      @NonNull ImageView removeRequest, @NonNull MaterialButton showRequest,
      @NonNull MaterialTextView status, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.number = number;
    this.rejectContent = rejectContent;
    this.rejectedReason = rejectedReason;
    this.removeRequest = removeRequest;
    this.showRequest = showRequest;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemServiceRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the new root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemServiceRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated LinearLayout; with true, inflate would return
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.layout_item_service_request, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemServiceRequestBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // Ids are checked alphabetically, date first and title last, so with several ids absent the
      // earliest one in this order is the one reported.
      id = R.id.date;
      MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.number;
      MaterialTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.reject_content;
      // The lookup searches the views below rootView, so a view nested inside another container is
      // still found by id.
      LinearLayout rejectContent = ViewBindings.findChildViewById(rootView, id);
      if (rejectContent == null) {
        break missingId;
      }

      id = R.id.rejected_reason;
      MaterialTextView rejectedReason = ViewBindings.findChildViewById(rootView, id);
      if (rejectedReason == null) {
        break missingId;
      }

      id = R.id.remove_request;
      ImageView removeRequest = ViewBindings.findChildViewById(rootView, id);
      if (removeRequest == null) {
        break missingId;
      }

      id = R.id.show_request;
      MaterialButton showRequest = ViewBindings.findChildViewById(rootView, id);
      if (showRequest == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after every lookup succeeds; the cast throws ClassCastException unless the
      // layout's root is a LinearLayout.
      return new LayoutItemServiceRequestBinding((LinearLayout) rootView, date, number,
          rejectContent, rejectedReason, removeRequest, showRequest, status, title);
    }
    // Example: if show_request is missing, the five earlier lookups pass and id holds
    // R.id.show_request when the break happens, so the error names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

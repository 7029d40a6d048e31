/*
 * Wraps one inflated list-item layout and hands out typed references to its five child views, so
 * callers never search the view tree themselves. Both inflate methods turn the layout resource
 * into views and pass the root to bind. Bind resolves every child by id in a fixed order and only
 * then builds the instance. Callers that already hold an inflated root can call bind directly. A
 * missing child makes bind throw before any instance exists, so every public field is non-null
 * once an object is returned.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemTaskReportVolunteerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView taskReportItemAvatar;

  @NonNull
  public final MaterialTextView taskReportItemCount;

  @NonNull
  public final ImageView taskReportItemMinus;

  @NonNull
  public final MaterialTextView taskReportItemName;

  @NonNull
  public final ImageView taskReportItemPlus;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private LayoutItemTaskReportVolunteerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView taskReportItemAvatar, @NonNull MaterialTextView taskReportItemCount,
      @NonNull ImageView taskReportItemMinus, @NonNull MaterialTextView taskReportItemName,
      @NonNull ImageView taskReportItemPlus) {
    this.rootView = rootView;
    this.taskReportItemAvatar = taskReportItemAvatar;
    this.taskReportItemCount = taskReportItemCount;
    this.taskReportItemMinus = taskReportItemMinus;
    this.taskReportItemName = taskReportItemName;
    this.taskReportItemPlus = taskReportItemPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTaskReportVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTaskReportVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent. Passing the parent still lets its layout params apply; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.layout_item_task_report_volunteer, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTaskReportVolunteerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the first view
    // not found and skips every later lookup.
    missingId: {
      id = R.id.task_report_item_avatar;
      ImageView taskReportItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (taskReportItemAvatar == null) {
        break missingId;
      }

      id = R.id.task_report_item_count;
      MaterialTextView taskReportItemCount = ViewBindings.findChildViewById(rootView, id);
      if (taskReportItemCount == null) {
        break missingId;
      }

      id = R.id.task_report_item_minus;
      ImageView taskReportItemMinus = ViewBindings.findChildViewById(rootView, id);
      if (taskReportItemMinus == null) {
        break missingId;
      }

      id = R.id.task_report_item_name;
      MaterialTextView taskReportItemName = ViewBindings.findChildViewById(rootView, id);
      if (taskReportItemName == null) {
        break missingId;
      }

      id = R.id.task_report_item_plus;
      ImageView taskReportItemPlus = ViewBindings.findChildViewById(rootView, id);
      if (taskReportItemPlus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutItemTaskReportVolunteerBinding((LinearLayout) rootView, taskReportItemAvatar,
          taskReportItemCount, taskReportItemMinus, taskReportItemName, taskReportItemPlus);
    }
    // Example: if the avatar is found but the count is not, id still holds
    // R.id.task_report_item_count, and the message ends with that id's resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

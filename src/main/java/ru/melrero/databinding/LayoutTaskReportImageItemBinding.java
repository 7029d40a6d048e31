/*
 * Binds a report-image item laid out in a FrameLayout with two ImageView children found by ID.
 * bind looks up both under the root and throws with the resource name of the first one missing;
 * inflate builds the layout, optionally attaches it, and delegates to bind.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutTaskReportImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView taskReportImageItemDelete;

  @NonNull
  public final ImageView taskReportImageItemImage;

  private LayoutTaskReportImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView taskReportImageItemDelete, @NonNull ImageView taskReportImageItemImage) {
    this.rootView = rootView;
    this.taskReportImageItemDelete = taskReportImageItemDelete;
    this.taskReportImageItemImage = taskReportImageItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskReportImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskReportImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout parameters; when attachToParent is true it
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_task_report_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns only after both children are found; on failure the exception leaves the root, if it
    // was attached, inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTaskReportImageItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break.
    int id;
    missingId: {
      // The delete view is looked up first, so when both children are absent the message names
      // task_report_image_item_delete.
      id = R.id.task_report_image_item_delete;
      ImageView taskReportImageItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (taskReportImageItemDelete == null) {
        break missingId;
      }

      id = R.id.task_report_image_item_image;
      ImageView taskReportImageItemImage = ViewBindings.findChildViewById(rootView, id);
      if (taskReportImageItemImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both lookups, so a wrong root type shows
      // up as ClassCastException rather than as a missing-ID error.
      return new LayoutTaskReportImageItemBinding((FrameLayout) rootView, taskReportImageItemDelete,
          taskReportImageItemImage);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the report-images layout: a LinearLayout root holding a MaterialButton and a RecyclerView,
 * both found by ID. inflate creates the view and calls bind, which returns a binding only when
 * both children are present and otherwise throws naming the missing one.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrero.R;

public final class LayoutTaskReportImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton taskReportImagesAddImage;

  @NonNull
  public final RecyclerView taskReportImagesList;

  private LayoutTaskReportImagesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton taskReportImagesAddImage,
      @NonNull RecyclerView taskReportImagesList) {
    this.rootView = rootView;
    this.taskReportImagesAddImage = taskReportImagesAddImage;
    this.taskReportImagesList = taskReportImagesList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskReportImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskReportImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout parameters; the root is attached by the
    // addView below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_report_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskReportImagesBinding bind(@NonNull View rootView) {
    // Declared outside the block so it keeps the ID of the failed lookup after the break.
    int id;
    // Lookup order decides which ID is reported: if both children are missing, the add-image
    // button is named because it is searched first.
    missingId: {
      id = R.id.task_report_images_add_image;
      MaterialButton taskReportImagesAddImage = ViewBindings.findChildViewById(rootView, id);
      if (taskReportImagesAddImage == null) {
        break missingId;
      }

      id = R.id.task_report_images_list;
      // Assigned from the generic lookup, so a view with this ID that is not a RecyclerView throws
      // ClassCastException here.
      RecyclerView taskReportImagesList = ViewBindings.findChildViewById(rootView, id);
      if (taskReportImagesList == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, after both children have been found.
      return new LayoutTaskReportImagesBinding((LinearLayout) rootView, taskReportImagesAddImage,
          taskReportImagesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the ID's resource name, and only the first missing view is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

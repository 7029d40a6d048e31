/*
 * Binds layout_item_home_course, a ConstraintLayout with a button, two guidelines and three text
 * views, into final fields. inflate inflates without attaching, adds the view to the parent only
 * on request, and calls bind. bind looks up the six children in a fixed order, stops at the first
 * absent one and throws a NullPointerException with its resource name. Only when all six are
 * present does it cast the root and build the binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemHomeCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton homeCourseItemButton;

  /**
   * Guidelines are required like any other child, so bind fails if either guideline id is missing
   * even though they are only layout helpers.
   */
  @NonNull
  public final Guideline homeCourseItemGuidelineEnd;

  @NonNull
  public final Guideline homeCourseItemGuidelineStart;

  @NonNull
  public final MaterialTextView homeCourseItemLabel;

  @NonNull
  public final MaterialTextView homeCourseItemSubtitle;

  @NonNull
  public final MaterialTextView homeCourseItemTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private LayoutItemHomeCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton homeCourseItemButton, @NonNull Guideline homeCourseItemGuidelineEnd,
      @NonNull Guideline homeCourseItemGuidelineStart,
      @NonNull MaterialTextView homeCourseItemLabel,
      @NonNull MaterialTextView homeCourseItemSubtitle,
      @NonNull MaterialTextView homeCourseItemTitle) {
    this.rootView = rootView;
    this.homeCourseItemButton = homeCourseItemButton;
    this.homeCourseItemGuidelineEnd = homeCourseItemGuidelineEnd;
    this.homeCourseItemGuidelineStart = homeCourseItemGuidelineStart;
    this.homeCourseItemLabel = homeCourseItemLabel;
    this.homeCourseItemSubtitle = homeCourseItemSubtitle;
    this.homeCourseItemTitle = homeCourseItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false; the returned root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemHomeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_home_course, parent, false);
    // Attaching through addView, rather than letting the inflater attach, keeps root as the
    // inflated view: with attach set, inflate would return the parent instead, and bind would
    // search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemHomeCourseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw, while success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.home_course_item_button;
      MaterialButton homeCourseItemButton = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseItemButton == null) {
        break missingId;
      }

      id = R.id.home_course_item_guideline_end;
      Guideline homeCourseItemGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseItemGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.home_course_item_guideline_start;
      Guideline homeCourseItemGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseItemGuidelineStart == null) {
        break missingId;
      }

      id = R.id.home_course_item_label;
      MaterialTextView homeCourseItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseItemLabel == null) {
        break missingId;
      }

      id = R.id.home_course_item_subtitle;
      MaterialTextView homeCourseItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseItemSubtitle == null) {
        break missingId;
      }

      id = R.id.home_course_item_title;
      MaterialTextView homeCourseItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeCourseItemTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutItemHomeCourseBinding((ConstraintLayout) rootView, homeCourseItemButton,
          homeCourseItemGuidelineEnd, homeCourseItemGuidelineStart, homeCourseItemLabel,
          homeCourseItemSubtitle, homeCourseItemTitle);
    }
    // getResourceName returns the "package:type/entry" form, e.g.
    // "ru.melrero:id/home_course_item_title", which ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

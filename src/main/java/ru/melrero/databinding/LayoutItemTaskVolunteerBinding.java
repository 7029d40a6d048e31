/*
 * Binds a ConstraintLayout list item with three children: an avatar image and two text views. The
 * inflate methods create the views from the layout resource and delegate to bind. Bind looks up
 * each child by id and fails with the first missing id's name, so returned instances never hold
 * null views.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemTaskVolunteerBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView taskVolunteerItemAvatar;

  @NonNull
  public final MaterialTextView taskVolunteerItemName;

  @NonNull
  public final MaterialTextView taskVolunteerItemSubtitle;

  /**
   * Reachable only through bind, after all three lookups have succeeded.
   */
  private LayoutItemTaskVolunteerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView taskVolunteerItemAvatar, @NonNull MaterialTextView taskVolunteerItemName,
      @NonNull MaterialTextView taskVolunteerItemSubtitle) {
    this.rootView = rootView;
    this.taskVolunteerItemAvatar = taskVolunteerItemAvatar;
    this.taskVolunteerItemName = taskVolunteerItemName;
    this.taskVolunteerItemSubtitle = taskVolunteerItemSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTaskVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTaskVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the item root itself. The parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.layout_item_task_volunteer, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTaskVolunteerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order, and the first null result breaks out with id still set to
    // the id being searched.
    missingId: {
      id = R.id.task_volunteer_item_avatar;
      ImageView taskVolunteerItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (taskVolunteerItemAvatar == null) {
        break missingId;
      }

      id = R.id.task_volunteer_item_name;
      MaterialTextView taskVolunteerItemName = ViewBindings.findChildViewById(rootView, id);
      if (taskVolunteerItemName == null) {
        break missingId;
      }

      id = R.id.task_volunteer_item_subtitle;
      MaterialTextView taskVolunteerItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (taskVolunteerItemSubtitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutItemTaskVolunteerBinding((ConstraintLayout) rootView, taskVolunteerItemAvatar,
          taskVolunteerItemName, taskVolunteerItemSubtitle);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing view
    // instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

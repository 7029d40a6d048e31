/*
 * Binds the add-task dialog layout: an apply button, a close icon, a text input field with its
 * inner edit text, a progress bar and a title under a ConstraintLayout root. Callers get an
 * instance from inflate or from bind, and inflate ends in bind. bind looks up all six views in a
 * fixed order and returns an instance only when each one is present. If any is absent, it throws a
 * NullPointerException naming that view's resource id, so the fields are never null.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentDialogProfileAddTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton vacancyAddTaskApply;

  @NonNull
  public final ImageView vacancyAddTaskClose;

  /**
   * The outer text input layout, kept for container-level state, apart from the edit text that
   * holds what was typed.
   */
  @NonNull
  public final TextInputLayout vacancyAddTaskContainer;

  /**
   * The editable field, which is expected to sit inside the text input layout in this layout tree.
   */
  @NonNull
  public final TextInputEditText vacancyAddTaskContainerText;

  @NonNull
  public final ProgressBar vacancyAddTaskProgress;

  @NonNull
  public final MaterialTextView vacancyAddTaskTitle;

  /**
   * Reachable only through bind, which fills all six arguments from lookups under the same root.
   */
  private FragmentDialogProfileAddTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton vacancyAddTaskApply, @NonNull ImageView vacancyAddTaskClose,
      @NonNull TextInputLayout vacancyAddTaskContainer,
      @NonNull TextInputEditText vacancyAddTaskContainerText,
      @NonNull ProgressBar vacancyAddTaskProgress, @NonNull MaterialTextView vacancyAddTaskTitle) {
    this.rootView = rootView;
    this.vacancyAddTaskApply = vacancyAddTaskApply;
    this.vacancyAddTaskClose = vacancyAddTaskClose;
    this.vacancyAddTaskContainer = vacancyAddTaskContainer;
    this.vacancyAddTaskContainerText = vacancyAddTaskContainerText;
    this.vacancyAddTaskProgress = vacancyAddTaskProgress;
    this.vacancyAddTaskTitle = vacancyAddTaskTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogProfileAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogProfileAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's layout params. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_dialog_profile_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogProfileAddTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.vacancy_add_task_apply;
      // Each lookup reuses the shared id variable, so id always names the view being searched when
      // a break happens.
      MaterialButton vacancyAddTaskApply = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAddTaskApply == null) {
        break missingId;
      }

      id = R.id.vacancy_add_task_close;
      ImageView vacancyAddTaskClose = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAddTaskClose == null) {
        break missingId;
      }

      id = R.id.vacancy_add_task_container;
      // The input layout and its inner edit text need separate lookups. findChildViewById searches
      // at any depth below rootView, so the nested edit text is found too.
      TextInputLayout vacancyAddTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAddTaskContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_add_task_container_text;
      // If the input layout exists but its edit text is missing, the failure names the edit text's
      // id.
      TextInputEditText vacancyAddTaskContainerText = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAddTaskContainerText == null) {
        break missingId;
      }

      id = R.id.vacancy_add_task_progress;
      ProgressBar vacancyAddTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAddTaskProgress == null) {
        break missingId;
      }

      id = R.id.vacancy_add_task_title;
      MaterialTextView vacancyAddTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyAddTaskTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; with any other root the cast throws
      // ClassCastException after all six lookups have passed.
      return new FragmentDialogProfileAddTaskBinding((ConstraintLayout) rootView,
          vacancyAddTaskApply, vacancyAddTaskClose, vacancyAddTaskContainer,
          vacancyAddTaskContainerText, vacancyAddTaskProgress, vacancyAddTaskTitle);
    }
    // Example: with all views present but no progress bar, the first four lookups succeed, id
    // becomes R.id.vacancy_add_task_progress, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

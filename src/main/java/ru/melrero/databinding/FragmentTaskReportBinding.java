/*
 * Gives typed access to the twelve child views of the task report layout and to its
 * ConstraintLayout root. inflate builds the view tree from R.layout.fragment_task_report, attaches
 * it to a parent if asked, and passes it to bind. bind looks up each child by id in a fixed order.
 * It returns a binding only when every child is found; otherwise it throws, naming the first id
 * that is missing. All fields are final and set once in the private constructor, so an existing
 * binding always holds every view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrero.R;

/**
 * Instances come only from bind, because the constructor is private, and each public field refers
 * to a view inside the tree that getRoot returns.
 */
public final class FragmentTaskReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout taskReportAppbar;

  @NonNull
  public final ImageView taskReportClose;

  @NonNull
  public final TextInputEditText taskReportComment;

  /**
   * The comment, difficulties and help type edit texts each have a matching TextInputLayout
   * container field, and bind looks each one up by its own id, so a layout can have an edit text
   * while its container is missing.
   */
  @NonNull
  public final TextInputLayout taskReportCommentContainer;

  @NonNull
  public final TextInputEditText taskReportDifficulties;

  @NonNull
  public final TextInputLayout taskReportDifficultiesContainer;

  @NonNull
  public final TextInputEditText taskReportHelpType;

  @NonNull
  public final TextInputLayout taskReportHelpTypeContainer;

  @NonNull
  public final RecyclerView taskReportList;

  @NonNull
  public final CircularProgressIndicator taskReportProgress;

  @NonNull
  public final MaterialButton taskReportSave;

  @NonNull
  public final NestedScrollView taskReportScroll;

  /**
   * Only stores references and does no lookups or checks itself, relying on bind to pass views it
   * has already found to be non-null.
   */
  private FragmentTaskReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout taskReportAppbar, @NonNull ImageView taskReportClose,
      @NonNull TextInputEditText taskReportComment,
      @NonNull TextInputLayout taskReportCommentContainer,
      @NonNull TextInputEditText taskReportDifficulties,
      @NonNull TextInputLayout taskReportDifficultiesContainer,
      @NonNull TextInputEditText taskReportHelpType,
      @NonNull TextInputLayout taskReportHelpTypeContainer, @NonNull RecyclerView taskReportList,
      @NonNull CircularProgressIndicator taskReportProgress,
      @NonNull MaterialButton taskReportSave, @NonNull NestedScrollView taskReportScroll) {
    this.rootView = rootView;
    this.taskReportAppbar = taskReportAppbar;
    this.taskReportClose = taskReportClose;
    this.taskReportComment = taskReportComment;
    this.taskReportCommentContainer = taskReportCommentContainer;
    this.taskReportDifficulties = taskReportDifficulties;
    this.taskReportDifficultiesContainer = taskReportDifficultiesContainer;
    this.taskReportHelpType = taskReportHelpType;
    this.taskReportHelpTypeContainer = taskReportHelpTypeContainer;
    this.taskReportList = taskReportList;
    this.taskReportProgress = taskReportProgress;
    this.taskReportSave = taskReportSave;
    this.taskReportScroll = taskReportScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated detached and the root's layout
    // params from the XML have no parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the new root rather than
    // the parent, and the parent only supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_task_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskReportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // break leaves this labeled block only when a lookup returns null, while success returns from
    // inside it, so the code after the block runs only for a missing view. Because lookups go in a
    // fixed order, if both task_report_close and task_report_save are absent, id still holds
    // task_report_close when the break fires, and that is the name reported.
    missingId: {
      id = R.id.task_report_appbar;
      // findChildViewById searches beneath rootView and returns null rather than throwing when the
      // id is absent; the result is cast to the declared type on assignment.
      LinearLayout taskReportAppbar = ViewBindings.findChildViewById(rootView, id);
      if (taskReportAppbar == null) {
        break missingId;
      }

      id = R.id.task_report_close;
      ImageView taskReportClose = ViewBindings.findChildViewById(rootView, id);
      if (taskReportClose == null) {
        break missingId;
      }

      id = R.id.task_report_comment;
      TextInputEditText taskReportComment = ViewBindings.findChildViewById(rootView, id);
      if (taskReportComment == null) {
        break missingId;
      }

      id = R.id.task_report_comment_container;
      TextInputLayout taskReportCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskReportCommentContainer == null) {
        break missingId;
      }

      id = R.id.task_report_difficulties;
      TextInputEditText taskReportDifficulties = ViewBindings.findChildViewById(rootView, id);
      if (taskReportDifficulties == null) {
        break missingId;
      }

      id = R.id.task_report_difficulties_container;
      TextInputLayout taskReportDifficultiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskReportDifficultiesContainer == null) {
        break missingId;
      }

      id = R.id.task_report_help_type;
      TextInputEditText taskReportHelpType = ViewBindings.findChildViewById(rootView, id);
      if (taskReportHelpType == null) {
        break missingId;
      }

      id = R.id.task_report_help_type_container;
      TextInputLayout taskReportHelpTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskReportHelpTypeContainer == null) {
        break missingId;
      }

      id = R.id.task_report_list;
      RecyclerView taskReportList = ViewBindings.findChildViewById(rootView, id);
      if (taskReportList == null) {
        break missingId;
      }

      id = R.id.task_report_progress;
      CircularProgressIndicator taskReportProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskReportProgress == null) {
        break missingId;
      }

      id = R.id.task_report_save;
      MaterialButton taskReportSave = ViewBindings.findChildViewById(rootView, id);
      if (taskReportSave == null) {
        break missingId;
      }

      id = R.id.task_report_scroll;
      NestedScrollView taskReportScroll = ViewBindings.findChildViewById(rootView, id);
      if (taskReportScroll == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException when the root has another
      // type, even if every child lookup succeeded.
      return new FragmentTaskReportBinding((ConstraintLayout) rootView, taskReportAppbar,
          taskReportClose, taskReportComment, taskReportCommentContainer, taskReportDifficulties,
          taskReportDifficultiesContainer, taskReportHelpType, taskReportHelpTypeContainer,
          taskReportList, taskReportProgress, taskReportSave, taskReportScroll);
    }
    // getResourceName turns the id held at the moment of the break into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers of bind never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

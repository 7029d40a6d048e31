/*
 * Gives typed access to the task screen's views, including its buttons, text rows, images,
 * progress indicator, scroll view and volunteer list, without repeated findViewById calls. inflate
 * builds R.layout.fragment_task and passes the new root to bind; bind can also be called alone on
 * a tree that already exists. bind resolves all twenty-four child IDs in order and constructs the
 * binding only when every one is found. Otherwise it throws, naming the first missing ID. The
 * references are final and stay fixed for the life of the instance.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * As a ViewBinding, it exposes its root through getRoot, typed here as ConstraintLayout.
 */
public final class FragmentTaskBinding implements ViewBinding {
  /**
   * Set from the view bind receives, cast to ConstraintLayout, so the layout's top element must be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView taskAddress;

  @NonNull
  public final ImageView taskAddressIcon;

  @NonNull
  public final MaterialTextView taskAddressSubtitle;

  @NonNull
  public final MaterialButton taskConfirm;

  @NonNull
  public final MaterialTextView taskDate;

  @NonNull
  public final ImageView taskDateIcon;

  @NonNull
  public final MaterialTextView taskDescription;

  @NonNull
  public final MaterialTextView taskDescriptionExpand;

  @NonNull
  public final MaterialTextView taskDescriptionTitle;

  @NonNull
  public final MaterialButton taskDismiss;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final MaterialTextView taskMainInformation;

  @NonNull
  public final ImageView taskOrganizationLogo;

  @NonNull
  public final MaterialTextView taskOrganizationName;

  @NonNull
  public final MaterialTextView taskOrganizationRating;

  @NonNull
  public final ImageView taskOrganizationRatingIcon;

  /**
   * A CircularProgressIndicator, unlike the plain ProgressBar in the registration binding, so code
   * that uses it must go through the Material indicator's type.
   */
  @NonNull
  public final CircularProgressIndicator taskProgress;

  @NonNull
  public final MaterialButton taskReport;

  /**
   * The scroll view is a required child like the rest. Views nested inside it are still found by
   * bind, because the lookup searches the whole subtree, not only direct children.
   */
  @NonNull
  public final NestedScrollView taskScroll;

  @NonNull
  public final MaterialTextView taskTitle;

  @NonNull
  public final MaterialTextView taskTitleAlternative;

  @NonNull
  public final MaterialTextView taskVolunteersAll;

  /**
   * Only the list widget itself is bound; its rows are outside this binding and need their own
   * adapter and views.
   */
  @NonNull
  public final RecyclerView taskVolunteersList;

  @NonNull
  public final MaterialTextView taskVolunteersTitle;

  /**
   * Reached only from bind after each reference has been checked for null; it stores the
   * twenty-five views unchanged.
   */
  private FragmentTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView taskAddress, @NonNull ImageView taskAddressIcon,
      @NonNull MaterialTextView taskAddressSubtitle, @NonNull MaterialButton taskConfirm,
      @NonNull MaterialTextView taskDate, @NonNull ImageView taskDateIcon,
      @NonNull MaterialTextView taskDescription,
      @NonNull MaterialTextView taskDescriptionExpand,
      @NonNull MaterialTextView taskDescriptionTitle, @NonNull MaterialButton taskDismiss,
      @NonNull ImageView taskImage, @NonNull MaterialTextView taskMainInformation,
      @NonNull ImageView taskOrganizationLogo,
      @NonNull MaterialTextView taskOrganizationName,
      @NonNull MaterialTextView taskOrganizationRating,
      @NonNull ImageView taskOrganizationRatingIcon,
      @NonNull CircularProgressIndicator taskProgress, @NonNull MaterialButton taskReport,
      @NonNull NestedScrollView taskScroll, @NonNull MaterialTextView taskTitle,
      @NonNull MaterialTextView taskTitleAlternative,
      @NonNull MaterialTextView taskVolunteersAll, @NonNull RecyclerView taskVolunteersList,
      @NonNull MaterialTextView taskVolunteersTitle) {
    this.rootView = rootView;
    this.taskAddress = taskAddress;
    this.taskAddressIcon = taskAddressIcon;
    this.taskAddressSubtitle = taskAddressSubtitle;
    this.taskConfirm = taskConfirm;
    this.taskDate = taskDate;
    this.taskDateIcon = taskDateIcon;
    this.taskDescription = taskDescription;
    this.taskDescriptionExpand = taskDescriptionExpand;
    this.taskDescriptionTitle = taskDescriptionTitle;
    this.taskDismiss = taskDismiss;
    this.taskImage = taskImage;
    this.taskMainInformation = taskMainInformation;
    this.taskOrganizationLogo = taskOrganizationLogo;
    this.taskOrganizationName = taskOrganizationName;
    this.taskOrganizationRating = taskOrganizationRating;
    this.taskOrganizationRatingIcon = taskOrganizationRatingIcon;
    this.taskProgress = taskProgress;
    this.taskReport = taskReport;
    this.taskScroll = taskScroll;
    this.taskTitle = taskTitle;
    this.taskTitleAlternative = taskTitleAlternative;
    this.taskVolunteersAll = taskVolunteersAll;
    this.taskVolunteersList = taskVolunteersList;
    this.taskVolunteersTitle = taskVolunteersTitle;
  }

  /**
   * Returns the same ConstraintLayout instance that bind received, so it is detached if
   * inflate(inflater) was used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and false.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it. The
   * parent is also used during inflation to produce layout parameters that suit it.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself, so the return value is the new root and not the
    // parent; attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order below. The first one that returns null ends the scan, so later
   * IDs are not checked.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the message after the block can name whichever lookup
    // failed.
    int id;
    // A break from any failed check skips the return and goes to the throw after the block.
    missingId: {
      id = R.id.task_address;
      // If, say, task_address is present but task_address_icon is not, the next check breaks out
      // with id set to task_address_icon, and that name is what the exception reports.
      MaterialTextView taskAddress = ViewBindings.findChildViewById(rootView, id);
      if (taskAddress == null) {
        break missingId;
      }

      id = R.id.task_address_icon;
      ImageView taskAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskAddressIcon == null) {
        break missingId;
      }

      id = R.id.task_address_subtitle;
      MaterialTextView taskAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (taskAddressSubtitle == null) {
        break missingId;
      }

      id = R.id.task_confirm;
      MaterialButton taskConfirm = ViewBindings.findChildViewById(rootView, id);
      if (taskConfirm == null) {
        break missingId;
      }

      id = R.id.task_date;
      MaterialTextView taskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.task_date_icon;
      ImageView taskDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskDateIcon == null) {
        break missingId;
      }

      id = R.id.task_description;
      MaterialTextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.task_description_expand;
      MaterialTextView taskDescriptionExpand = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionExpand == null) {
        break missingId;
      }

      id = R.id.task_description_title;
      MaterialTextView taskDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.task_dismiss;
      MaterialButton taskDismiss = ViewBindings.findChildViewById(rootView, id);
      if (taskDismiss == null) {
        break missingId;
      }

      id = R.id.task_image;
      ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.task_main_information;
      MaterialTextView taskMainInformation = ViewBindings.findChildViewById(rootView, id);
      if (taskMainInformation == null) {
        break missingId;
      }

      id = R.id.task_organization_logo;
      ImageView taskOrganizationLogo = ViewBindings.findChildViewById(rootView, id);
      if (taskOrganizationLogo == null) {
        break missingId;
      }

      id = R.id.task_organization_name;
      MaterialTextView taskOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (taskOrganizationName == null) {
        break missingId;
      }

      id = R.id.task_organization_rating;
      MaterialTextView taskOrganizationRating = ViewBindings.findChildViewById(rootView, id);
      if (taskOrganizationRating == null) {
        break missingId;
      }

      id = R.id.task_organization_rating_icon;
      ImageView taskOrganizationRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskOrganizationRatingIcon == null) {
        break missingId;
      }

      id = R.id.task_progress;
      CircularProgressIndicator taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.task_report;
      MaterialButton taskReport = ViewBindings.findChildViewById(rootView, id);
      if (taskReport == null) {
        break missingId;
      }

      id = R.id.task_scroll;
      NestedScrollView taskScroll = ViewBindings.findChildViewById(rootView, id);
      if (taskScroll == null) {
        break missingId;
      }

      id = R.id.task_title;
      MaterialTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_title_alternative;
      MaterialTextView taskTitleAlternative = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleAlternative == null) {
        break missingId;
      }

      id = R.id.task_volunteers_all;
      MaterialTextView taskVolunteersAll = ViewBindings.findChildViewById(rootView, id);
      if (taskVolunteersAll == null) {
        break missingId;
      }

      id = R.id.task_volunteers_list;
      RecyclerView taskVolunteersList = ViewBindings.findChildViewById(rootView, id);
      if (taskVolunteersList == null) {
        break missingId;
      }

      id = R.id.task_volunteers_title;
      MaterialTextView taskVolunteersTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskVolunteersTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed; the cast to ConstraintLayout can still
      // throw if the root view is of another type.
      return new FragmentTaskBinding((ConstraintLayout) rootView, taskAddress, taskAddressIcon,
          taskAddressSubtitle, taskConfirm, taskDate, taskDateIcon, taskDescription,
          taskDescriptionExpand, taskDescriptionTitle, taskDismiss, taskImage, taskMainInformation,
          taskOrganizationLogo, taskOrganizationName, taskOrganizationRating,
          taskOrganizationRatingIcon, taskProgress, taskReport, taskScroll, taskTitle,
          taskTitleAlternative, taskVolunteersAll, taskVolunteersList, taskVolunteersTitle);
    }
    // Converts the failed numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout that lacks a required view as a NullPointerException at bind time, before
    // any caller touches the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

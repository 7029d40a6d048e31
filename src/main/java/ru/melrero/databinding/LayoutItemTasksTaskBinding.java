/*
 * Binds a task card whose root is a MaterialCardView holding nine children: four text views, two
 * icons, two buttons and a number label. Inflate creates the card from its layout resource and
 * delegates to bind. Bind first takes the root itself as the container view, then resolves each
 * child by id in a fixed order. Any missing child aborts with an exception naming it. Because of
 * this, callers can use every field of a returned instance without null checks.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemTasksTaskBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind takes this reference by casting the root
   * rather than looking up a child.
   */
  @NonNull
  public final MaterialCardView homeTaskItemContainer;

  @NonNull
  public final MaterialTextView tasksTaskItemAddress;

  @NonNull
  public final ImageView tasksTaskItemAddressIcon;

  @NonNull
  public final MaterialTextView tasksTaskItemDate;

  @NonNull
  public final ImageView tasksTaskItemDateIcon;

  @NonNull
  public final MaterialButton tasksTaskItemDetails;

  @NonNull
  public final MaterialButton tasksTaskItemDismiss;

  @NonNull
  public final MaterialTextView tasksTaskItemNumber;

  @NonNull
  public final MaterialTextView tasksTaskItemPrimary;

  @NonNull
  public final MaterialTextView tasksTaskItemTitle;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as
   * homeTaskItemContainer.
   */
  private LayoutItemTasksTaskBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView homeTaskItemContainer,
      @NonNull MaterialTextView tasksTaskItemAddress, @NonNull ImageView tasksTaskItemAddressIcon,
      @NonNull MaterialTextView tasksTaskItemDate, @NonNull ImageView tasksTaskItemDateIcon,
      @NonNull MaterialButton tasksTaskItemDetails, @NonNull MaterialButton tasksTaskItemDismiss,
      @NonNull MaterialTextView tasksTaskItemNumber, @NonNull MaterialTextView tasksTaskItemPrimary,
      @NonNull MaterialTextView tasksTaskItemTitle) {
    this.rootView = rootView;
    this.homeTaskItemContainer = homeTaskItemContainer;
    this.tasksTaskItemAddress = tasksTaskItemAddress;
    this.tasksTaskItemAddressIcon = tasksTaskItemAddressIcon;
    this.tasksTaskItemDate = tasksTaskItemDate;
    this.tasksTaskItemDateIcon = tasksTaskItemDateIcon;
    this.tasksTaskItemDetails = tasksTaskItemDetails;
    this.tasksTaskItemDismiss = tasksTaskItemDismiss;
    this.tasksTaskItemNumber = tasksTaskItemNumber;
    this.tasksTaskItemPrimary = tasksTaskItemPrimary;
    this.tasksTaskItemTitle = tasksTaskItemTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTasksTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, leaving the caller to add the card to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTasksTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the card root is returned. The parent, if any, supplies layout params
    // only.
    View root = inflater.inflate(R.layout.layout_item_tasks_task, parent, false);
    // A null parent with attachToParent true makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to MaterialCardView before any lookup, so a root of another type fails with
   * ClassCastException before any missing-id check runs.
   */
  @NonNull
  public static LayoutItemTasksTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    MaterialCardView homeTaskItemContainer = (MaterialCardView) rootView;

    // Holds the id of the lookup in progress, so the code after the labelled block knows which
    // view was missing.
    int id;
    // Nine lookups run in the order of the fields below. A break at any step skips the rest and
    // jumps to the error path.
    missingId: {
      id = R.id.tasks_task_item_address;
      MaterialTextView tasksTaskItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (tasksTaskItemAddress == null) {
        break missingId;
      }

      id = R.id.tasks_task_item_address_icon;
      ImageView tasksTaskItemAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (tasksTaskItemAddressIcon == null) {
        break missingId;
      }

      id = R.id.tasks_task_item_date;
      MaterialTextView tasksTaskItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tasksTaskItemDate == null) {
        break missingId;
      }

      id = R.id.tasks_task_item_date_icon;
      ImageView tasksTaskItemDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (tasksTaskItemDateIcon == null) {
        break missingId;
      }

      // Both action buttons are required like the text views. A layout variant without them cannot
      // be bound.
      id = R.id.tasks_task_item_details;
      MaterialButton tasksTaskItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (tasksTaskItemDetails == null) {
        break missingId;
      }

      id = R.id.tasks_task_item_dismiss;
      MaterialButton tasksTaskItemDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tasksTaskItemDismiss == null) {
        break missingId;
      }

      id = R.id.tasks_task_item_number;
      MaterialTextView tasksTaskItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (tasksTaskItemNumber == null) {
        break missingId;
      }

      id = R.id.tasks_task_item_primary;
      MaterialTextView tasksTaskItemPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tasksTaskItemPrimary == null) {
        break missingId;
      }

      id = R.id.tasks_task_item_title;
      MaterialTextView tasksTaskItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tasksTaskItemTitle == null) {
        break missingId;
      }

      // rootView and homeTaskItemContainer receive one reference, so changes made through either
      // field affect the same card.
      return new LayoutItemTasksTaskBinding((MaterialCardView) rootView, homeTaskItemContainer,
          tasksTaskItemAddress, tasksTaskItemAddressIcon, tasksTaskItemDate, tasksTaskItemDateIcon,
          tasksTaskItemDetails, tasksTaskItemDismiss, tasksTaskItemNumber, tasksTaskItemPrimary,
          tasksTaskItemTitle);
    }
    // Example: if every view through the date icon is found but the details button is not, id is
    // R.id.tasks_task_item_details, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

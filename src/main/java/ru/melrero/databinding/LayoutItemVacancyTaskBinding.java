/*
 * Binds the single-task item layout. inflate inflates the layout and passes its root to bind,
 * which requires one TextView child found by id and casts the root to LinearLayout. If that child
 * is absent, bind throws with its resource name, so vacancyTasksItem is never null on a returned
 * binding.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrero.R;

public final class LayoutItemVacancyTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vacancyTasksItem;

  private LayoutItemVacancyTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vacancyTasksItem) {
    this.rootView = rootView;
    this.vacancyTasksItem = vacancyTasksItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVacancyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVacancyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself. Attaching happens
    // next only when requested, and then parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_item_vacancy_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVacancyTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before the lookup, so the message after the block names
    // R.id.vacancy_tasks_item when it is missing.
    missingId: {
      id = R.id.vacancy_tasks_item;
      TextView vacancyTasksItem = ViewBindings.findChildViewById(rootView, id);
      if (vacancyTasksItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutItemVacancyTaskBinding((LinearLayout) rootView, vacancyTasksItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

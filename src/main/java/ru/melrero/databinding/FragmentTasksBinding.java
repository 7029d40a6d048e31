/*
 * Wraps a layout whose root is itself a RecyclerView, so there are no child lookups. bind checks
 * for null, then exposes that one view both through getRoot and as tasksList.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrero.R;

public final class FragmentTasksBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView tasksList;

  private FragmentTasksBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView tasksList) {
    this.rootView = rootView;
    this.tasksList = tasksList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root, not the parent, is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // Fails fast on a null root, because casting null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tasksList and the root are the same object; a root that is not a RecyclerView fails here
    // with ClassCastException.
    RecyclerView tasksList = (RecyclerView) rootView;

    return new FragmentTasksBinding((RecyclerView) rootView, tasksList);
  }
}

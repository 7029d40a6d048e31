/*
 * Holds the views of fragment_crm_set_hours_exception: the back image, the show-list button and
 * the title, under a ConstraintLayout root. Both inflate overloads end in bind, which looks the
 * three views up by id in a fixed order and builds the binding only when all of them are found.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Binding for the dialog shown when hours could not be set for some volunteers.
 */
public final class FragmentCrmSetHoursExceptionBinding implements ViewBinding {
  /**
   * getRoot returns this. bind casts the given root to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton showList;

  @NonNull
  public final MaterialTextView title;

  private FragmentCrmSetHoursExceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull MaterialButton showList, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.showList = showList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmSetHoursExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmSetHoursExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by the addView below.
    // parent must therefore be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_crm_set_hours_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmSetHoursExceptionBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so a break names the first missing view; if back is found but
    // show_list is not, the message names show_list.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.show_list;
      MaterialButton showList = ViewBindings.findChildViewById(rootView, id);
      if (showList == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCrmSetHoursExceptionBinding((ConstraintLayout) rootView, back, showList,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

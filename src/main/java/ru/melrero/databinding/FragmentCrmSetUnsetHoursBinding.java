/*
 * Holds the views of fragment_crm_set_unset_hours: the back image, the hours RecyclerView, the
 * set-to-all button and the title, with a ConstraintLayout root. Both inflate overloads hand the
 * new view to bind, which finds all four children by id and throws if any is absent.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Binding for the list of volunteers whose hours could not be set.
 */
public final class FragmentCrmSetUnsetHoursBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so binding a view with another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView setHoursList;

  @NonNull
  public final MaterialButton setToAll;

  @NonNull
  public final MaterialTextView title;

  private FragmentCrmSetUnsetHoursBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView setHoursList, @NonNull MaterialButton setToAll,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.back = back;
    this.setHoursList = setHoursList;
    this.setToAll = setToAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrmSetUnsetHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrmSetUnsetHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view lets the parent provide layout
    // params. A null parent combined with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_crm_set_unset_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrmSetUnsetHoursBinding bind(@NonNull View rootView) {
    // The lookups run in field order, and id is overwritten before each one. When a lookup returns
    // null, the exception text names that id's resource; if the list is missing, for example, it
    // names set_hours_list and set_to_all and title are never looked up.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.set_hours_list;
      RecyclerView setHoursList = ViewBindings.findChildViewById(rootView, id);
      if (setHoursList == null) {
        break missingId;
      }

      id = R.id.set_to_all;
      MaterialButton setToAll = ViewBindings.findChildViewById(rootView, id);
      if (setToAll == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentCrmSetUnsetHoursBinding((ConstraintLayout) rootView, back, setHoursList,
          setToAll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

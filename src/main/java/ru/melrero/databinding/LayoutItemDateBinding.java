/*
 * Binds R.layout.layout_item_date, a LinearLayout root holding a date field, its TextInputLayout
 * wrapper and a title, and exposes those three views as final fields. The inflate overloads create
 * the tree and delegate to bind, which finds each child by id and throws if any is absent. A
 * binding does not change once built.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText date;

  @NonNull
  public final TextInputLayout dateInput;

  @NonNull
  public final MaterialTextView title;

  private LayoutItemDateBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText date,
      @NonNull TextInputLayout dateInput, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.dateInput = dateInput;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the layout root and still
    // gives it parent-derived layout params. A true attachToParent needs a non-null parent for
    // addView below.
    View root = inflater.inflate(R.layout.layout_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run date, dateInput, title, and id is updated before each one, so the exception
    // names the first of these that is missing.
    missingId: {
      id = R.id.date;
      TextInputEditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_input;
      TextInputLayout dateInput = ViewBindings.findChildViewById(rootView, id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutItemDateBinding((LinearLayout) rootView, date, dateInput, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

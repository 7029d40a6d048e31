/*
 * Binds the vacancy request check item layout, a LinearLayout root containing a CheckBox and a
 * MaterialTextView title. inflate loads the layout, optionally adds it to a parent, and hands it
 * to bind. bind finds both children by id before building the holder; if either is absent, it
 * throws with the name of that id instead.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutVacancyRequestCheckItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox vacancyRequestCheckItem;

  @NonNull
  public final MaterialTextView vacancyRequestCheckItemTitle;

  private LayoutVacancyRequestCheckItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox vacancyRequestCheckItem,
      @NonNull MaterialTextView vacancyRequestCheckItemTitle) {
    this.rootView = rootView;
    this.vacancyRequestCheckItem = vacancyRequestCheckItem;
    this.vacancyRequestCheckItemTitle = vacancyRequestCheckItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyRequestCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancyRequestCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vacancy_request_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyRequestCheckItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first absent child ends the block with its id kept. For
    // example, a missing title after a found check box leaves id as
    // R.id.vacancy_request_check_item_title.
    missingId: {
      id = R.id.vacancy_request_check_item;
      CheckBox vacancyRequestCheckItem = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestCheckItem == null) {
        break missingId;
      }

      id = R.id.vacancy_request_check_item_title;
      MaterialTextView vacancyRequestCheckItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestCheckItemTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other view type.
      return new LayoutVacancyRequestCheckItemBinding((LinearLayout) rootView,
          vacancyRequestCheckItem, vacancyRequestCheckItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

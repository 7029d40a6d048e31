/*
 * Binds the vacancy-functions selector bottom sheet, rooted in a ConstraintLayout, to its close
 * image, title text and RecyclerView list. Both inflate overloads produce the root view and pass
 * it to bind. bind finds each of the three children by id in a fixed order and builds the binding
 * only when all are present. Otherwise it throws, naming the first missing view, so a returned
 * binding never holds a null field.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentBottomSheetVacancyFunctionsSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vacancyFunctionsClose;

  /**
   * Only the RecyclerView itself is bound; any adapter or layout manager has to be set by whoever
   * uses this binding.
   */
  @NonNull
  public final RecyclerView vacancyFunctionsList;

  @NonNull
  public final MaterialTextView vacancyFunctionsTitle;

  /**
   * Private, so bind is the only caller, and it passes non-null views only.
   */
  private FragmentBottomSheetVacancyFunctionsSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vacancyFunctionsClose, @NonNull RecyclerView vacancyFunctionsList,
      @NonNull MaterialTextView vacancyFunctionsTitle) {
    this.rootView = rootView;
    this.vacancyFunctionsClose = vacancyFunctionsClose;
    this.vacancyFunctionsList = vacancyFunctionsList;
    this.vacancyFunctionsTitle = vacancyFunctionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetVacancyFunctionsSelectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetVacancyFunctionsSelectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_vacancy_functions_selector, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast is done only after the three lookups succeed, so
   * a wrong root type fails with ClassCastException after them.
   */
  @NonNull
  public static FragmentBottomSheetVacancyFunctionsSelectorBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup. If the close view exists but the list does not, the
      // block exits with id equal to R.id.vacancy_functions_list, and the title is never searched.
      id = R.id.vacancy_functions_close;
      // findChildViewById looks only below rootView and returns null when no descendant has the
      // id.
      ImageView vacancyFunctionsClose = ViewBindings.findChildViewById(rootView, id);
      if (vacancyFunctionsClose == null) {
        break missingId;
      }

      id = R.id.vacancy_functions_list;
      RecyclerView vacancyFunctionsList = ViewBindings.findChildViewById(rootView, id);
      if (vacancyFunctionsList == null) {
        break missingId;
      }

      id = R.id.vacancy_functions_title;
      MaterialTextView vacancyFunctionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyFunctionsTitle == null) {
        break missingId;
      }

      return new FragmentBottomSheetVacancyFunctionsSelectorBinding((ConstraintLayout) rootView,
          vacancyFunctionsClose, vacancyFunctionsList, vacancyFunctionsTitle);
    }
    // Reached only via a break, so id identifies the missing view, and getResourceName converts it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_vacancy_request_timetable layout in typed references to its
 * ConstraintLayout root and three children: a close image, a RecyclerView and a title. inflate
 * builds the tree from the layout resource and calls bind. bind checks each child in turn and
 * throws at the first missing one, so a returned binding never holds a null view.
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

/**
 * Declared in fragment_vacancy_request_timetable.xml
 */
public final class FragmentVacancyRequestTimetableBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vacancyRequestTimetableClose;

  @NonNull
  public final RecyclerView vacancyRequestTimetableRecycler;

  @NonNull
  public final MaterialTextView vacancyRequestTimetableTitle;

  /**
   * Private. Instances are created solely by bind once all three lookups have succeeded.
   */
  private FragmentVacancyRequestTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vacancyRequestTimetableClose,
      @NonNull RecyclerView vacancyRequestTimetableRecycler,
      @NonNull MaterialTextView vacancyRequestTimetableTitle) {
    this.rootView = rootView;
    this.vacancyRequestTimetableClose = vacancyRequestTimetableClose;
    this.vacancyRequestTimetableRecycler = vacancyRequestTimetableRecycler;
    this.vacancyRequestTimetableTitle = vacancyRequestTimetableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyRequestTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyRequestTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching happens only in the addView below. A
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_vacancy_request_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyRequestTimetableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks close, then recycler, then title. If the recycler is absent, id remains
    // R.id.vacancy_request_timetable_recycler, and the title is never looked up.
    missingId: {
      id = R.id.vacancy_request_timetable_close;
      ImageView vacancyRequestTimetableClose = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestTimetableClose == null) {
        break missingId;
      }

      id = R.id.vacancy_request_timetable_recycler;
      RecyclerView vacancyRequestTimetableRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestTimetableRecycler == null) {
        break missingId;
      }

      id = R.id.vacancy_request_timetable_title;
      MaterialTextView vacancyRequestTimetableTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestTimetableTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout. Otherwise it throws
      // ClassCastException.
      return new FragmentVacancyRequestTimetableBinding((ConstraintLayout) rootView,
          vacancyRequestTimetableClose, vacancyRequestTimetableRecycler,
          vacancyRequestTimetableTitle);
    }
    // Converts the id of the first missing view into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

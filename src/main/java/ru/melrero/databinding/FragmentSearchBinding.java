/*
 * Gives direct references to the views of the search screen layout, so callers can reach them
 * without repeated lookups. Callers get an instance in one of two ways: inflate builds
 * R.layout.fragment_search and passes its root to bind, or bind is called on a view tree that
 * already exists. bind finds each view by its ID under the given root, in a fixed order. It throws
 * a NullPointerException naming the first ID it cannot find; otherwise it passes all views to the
 * private constructor. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout to fill this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calendarContainer;

  @NonNull
  public final TextInputEditText calendarFrom;

  @NonNull
  public final TextInputLayout calendarFromInput;

  @NonNull
  public final MaterialTextView calendarTitle;

  @NonNull
  public final TextInputEditText calendarTo;

  @NonNull
  public final TextInputLayout calendarToInput;

  @NonNull
  public final View fence;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final MaterialCardView openMap;

  /**
   * Not found by ID: bind stores the root view itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final CardView searchCalendarEnabler;

  @NonNull
  public final LinearLayout searchFilterContainer;

  @NonNull
  public final TextInputEditText searchQuery;

  @NonNull
  public final ConstraintLayout searchQueryCalendarEnablerContainer;

  @NonNull
  public final TextInputLayout searchQueryContainer;

  @NonNull
  public final ViewPager2 searchTypesPager;

  @NonNull
  public final TabLayout searchTypesTabs;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calendarContainer, @NonNull TextInputEditText calendarFrom,
      @NonNull TextInputLayout calendarFromInput, @NonNull MaterialTextView calendarTitle,
      @NonNull TextInputEditText calendarTo, @NonNull TextInputLayout calendarToInput,
      @NonNull View fence, @NonNull MotionLayout motionLayout, @NonNull MaterialCardView openMap,
      @NonNull ConstraintLayout parent, @NonNull ProgressBar progress,
      @NonNull FrameLayout progressContainer, @NonNull CardView searchCalendarEnabler,
      @NonNull LinearLayout searchFilterContainer, @NonNull TextInputEditText searchQuery,
      @NonNull ConstraintLayout searchQueryCalendarEnablerContainer,
      @NonNull TextInputLayout searchQueryContainer, @NonNull ViewPager2 searchTypesPager,
      @NonNull TabLayout searchTypesTabs) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendarFrom = calendarFrom;
    this.calendarFromInput = calendarFromInput;
    this.calendarTitle = calendarTitle;
    this.calendarTo = calendarTo;
    this.calendarToInput = calendarToInput;
    this.fence = fence;
    this.motionLayout = motionLayout;
    this.openMap = openMap;
    this.parent = parent;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.searchCalendarEnabler = searchCalendarEnabler;
    this.searchFilterContainer = searchFilterContainer;
    this.searchQuery = searchQuery;
    this.searchQueryCalendarEnablerContainer = searchQueryCalendarEnablerContainer;
    this.searchQueryContainer = searchQueryContainer;
    this.searchTypesPager = searchTypesPager;
    this.searchTypesTabs = searchTypesTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true, inflate
    // would return the parent instead of the new root, and bind would then search the wrong tree.
    // The parent is still passed so that the root receives layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when the labelled block is left by break, it still names the
    // view that was missing.
    int id;
    // A null lookup breaks out of this block, and success returns from inside it, so the lines
    // after the block run only on failure. For example, if calendar_container and calendar_from
    // are found but calendar_from_input is not, id equals R.id.calendar_from_input when control
    // reaches the throw, and no later view is searched.
    missingId: {
      id = R.id.calendar_container;
      LinearLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendar_from;
      TextInputEditText calendarFrom = ViewBindings.findChildViewById(rootView, id);
      if (calendarFrom == null) {
        break missingId;
      }

      id = R.id.calendar_from_input;
      TextInputLayout calendarFromInput = ViewBindings.findChildViewById(rootView, id);
      if (calendarFromInput == null) {
        break missingId;
      }

      id = R.id.calendar_title;
      MaterialTextView calendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.calendar_to;
      TextInputEditText calendarTo = ViewBindings.findChildViewById(rootView, id);
      if (calendarTo == null) {
        break missingId;
      }

      id = R.id.calendar_to_input;
      TextInputLayout calendarToInput = ViewBindings.findChildViewById(rootView, id);
      if (calendarToInput == null) {
        break missingId;
      }

      id = R.id.fence;
      View fence = ViewBindings.findChildViewById(rootView, id);
      if (fence == null) {
        break missingId;
      }

      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.open_map;
      MaterialCardView openMap = ViewBindings.findChildViewById(rootView, id);
      if (openMap == null) {
        break missingId;
      }

      // The root is used directly rather than searched for. This cast runs only after the nine
      // lookups above succeed, and it throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.search_calendar_enabler;
      CardView searchCalendarEnabler = ViewBindings.findChildViewById(rootView, id);
      if (searchCalendarEnabler == null) {
        break missingId;
      }

      id = R.id.search_filter_container;
      LinearLayout searchFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterContainer == null) {
        break missingId;
      }

      id = R.id.search_query;
      TextInputEditText searchQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchQuery == null) {
        break missingId;
      }

      id = R.id.search_query_calendar_enabler_container;
      ConstraintLayout searchQueryCalendarEnablerContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryCalendarEnablerContainer == null) {
        break missingId;
      }

      id = R.id.search_query_container;
      TextInputLayout searchQueryContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryContainer == null) {
        break missingId;
      }

      id = R.id.search_types_pager;
      ViewPager2 searchTypesPager = ViewBindings.findChildViewById(rootView, id);
      if (searchTypesPager == null) {
        break missingId;
      }

      id = R.id.search_types_tabs;
      TabLayout searchTypesTabs = ViewBindings.findChildViewById(rootView, id);
      if (searchTypesTabs == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point, so each argument is non-null and the
      // constructor's @NonNull contract holds.
      return new FragmentSearchBinding((ConstraintLayout) rootView, calendarContainer,
          calendarFrom, calendarFromInput, calendarTitle, calendarTo, calendarToInput,
          fence, motionLayout, openMap, parent, progress, progressContainer,
          searchCalendarEnabler, searchFilterContainer, searchQuery, searchQueryCalendarEnablerContainer,
          searchQueryContainer, searchTypesPager, searchTypesTabs);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a layout that lacks one of these IDs fails the first
    // time bind runs, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

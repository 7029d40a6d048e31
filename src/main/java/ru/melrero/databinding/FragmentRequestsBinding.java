/*
 * Binds the fragment_requests layout to seven typed view fields under a MotionLayout root, giving
 * callers direct access to the pager, tabs, filter buttons and status views. inflate builds the
 * hierarchy and passes its root to bind. bind resolves each child by id in a fixed order and calls
 * the private constructor only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and set once.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentRequestsBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayout filtersContainer;

  @NonNull
  public final ViewPager2 requestsPager;

  @NonNull
  public final MaterialButton selectDate;

  @NonNull
  public final MaterialButton selectStatus;

  @NonNull
  public final MaterialTextView statusCircle;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so instances come only from bind, with all seven views non-null.
   */
  private FragmentRequestsBinding(@NonNull MotionLayout rootView,
      @NonNull LinearLayout filtersContainer, @NonNull ViewPager2 requestsPager,
      @NonNull MaterialButton selectDate, @NonNull MaterialButton selectStatus,
      @NonNull MaterialTextView statusCircle, @NonNull ConstraintLayout statusContainer,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.filtersContainer = filtersContainer;
    this.requestsPager = requestsPager;
    this.selectDate = selectDate;
    this.selectStatus = selectStatus;
    this.statusCircle = statusCircle;
    this.statusContainer = statusContainer;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here too parent only supplies LayoutParams and attaching happens below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any break, id keeps the id of the failed lookup. For example, a layout lacking
    // select_status gets through filters_container, requests_pager and select_date, then breaks
    // with id set to R.id.select_status.
    missingId: {
      id = R.id.filters_container;
      LinearLayout filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.requests_pager;
      ViewPager2 requestsPager = ViewBindings.findChildViewById(rootView, id);
      if (requestsPager == null) {
        break missingId;
      }

      id = R.id.select_date;
      MaterialButton selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.select_status;
      MaterialButton selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.status_circle;
      MaterialTextView statusCircle = ViewBindings.findChildViewById(rootView, id);
      if (statusCircle == null) {
        break missingId;
      }

      id = R.id.status_container;
      ConstraintLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // rootView must be a MotionLayout; a layout with any other root type passes every lookup and
      // then fails here with ClassCastException.
      return new FragmentRequestsBinding((MotionLayout) rootView, filtersContainer, requestsPager,
          selectDate, selectStatus, statusCircle, statusContainer, tabs);
    }
    // Turns the id into its resource name for the message, so the case above ends in
    // id/select_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_vacancy_request_rejecting layout, whose root is a
 * ScrollView, in typed references to five children: a button, a text input with its surrounding
 * TextInputLayout, and two text views. inflate builds the tree from the layout resource and passes
 * it to bind. bind is the only caller of the private constructor. bind resolves each child in a
 * fixed order and throws on the first missing one, so no field of a returned binding is null.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Declared in fragment_vacancy_request_rejecting.xml
 */
public final class FragmentVacancyRequestRejectingBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which is typed as ScrollView rather than plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton vacancyRequestRejectingPerform;

  @NonNull
  public final TextInputEditText vacancyRequestRejectingReason;

  @NonNull
  public final TextInputLayout vacancyRequestRejectingReasonContainer;

  @NonNull
  public final MaterialTextView vacancyRequestRejectingSpan;

  @NonNull
  public final MaterialTextView vacancyRequestRejectingTitle;

  /**
   * Reachable only through bind, which guarantees that every argument has been found.
   */
  private FragmentVacancyRequestRejectingBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton vacancyRequestRejectingPerform,
      @NonNull TextInputEditText vacancyRequestRejectingReason,
      @NonNull TextInputLayout vacancyRequestRejectingReasonContainer,
      @NonNull MaterialTextView vacancyRequestRejectingSpan,
      @NonNull MaterialTextView vacancyRequestRejectingTitle) {
    this.rootView = rootView;
    this.vacancyRequestRejectingPerform = vacancyRequestRejectingPerform;
    this.vacancyRequestRejectingReason = vacancyRequestRejectingReason;
    this.vacancyRequestRejectingReasonContainer = vacancyRequestRejectingReasonContainer;
    this.vacancyRequestRejectingSpan = vacancyRequestRejectingSpan;
    this.vacancyRequestRejectingTitle = vacancyRequestRejectingTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacancyRequestRejectingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancyRequestRejectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so that the addView below handles it. With attachToParent
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vacancy_request_rejecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacancyRequestRejectingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order perform, reason, reason_container, span, title. If both the reason
    // field and its container are missing, id stops at R.id.vacancy_request_rejecting_reason, and
    // only that one is reported.
    missingId: {
      id = R.id.vacancy_request_rejecting_perform;
      MaterialButton vacancyRequestRejectingPerform = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestRejectingPerform == null) {
        break missingId;
      }

      id = R.id.vacancy_request_rejecting_reason;
      // The result is assigned to the declared type, so a view with this id of another class
      // throws ClassCastException instead of breaking out.
      TextInputEditText vacancyRequestRejectingReason = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestRejectingReason == null) {
        break missingId;
      }

      id = R.id.vacancy_request_rejecting_reason_container;
      TextInputLayout vacancyRequestRejectingReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestRejectingReasonContainer == null) {
        break missingId;
      }

      id = R.id.vacancy_request_rejecting_span;
      MaterialTextView vacancyRequestRejectingSpan = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestRejectingSpan == null) {
        break missingId;
      }

      id = R.id.vacancy_request_rejecting_title;
      MaterialTextView vacancyRequestRejectingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vacancyRequestRejectingTitle == null) {
        break missingId;
      }

      // Casting to ScrollView fails with ClassCastException if bind receives a root of another
      // type.
      return new FragmentVacancyRequestRejectingBinding((ScrollView) rootView,
          vacancyRequestRejectingPerform, vacancyRequestRejectingReason,
          vacancyRequestRejectingReasonContainer, vacancyRequestRejectingSpan,
          vacancyRequestRejectingTitle);
    }
    // Reached only through a break, at which point id names the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

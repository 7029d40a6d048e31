/*
 * Wraps a layout that is a single MaterialTextView with no children, so binding needs no lookups.
 * bind only rejects a null view and casts it, and the inflate overloads feed it a freshly inflated
 * root.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class LayoutVacancyRequirementBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private LayoutVacancyRequirementBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVacancyRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVacancyRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vacancy_requirement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVacancyRequirementBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a named NullPointerException, because no child
    // lookup runs here that would fail on it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a MaterialTextView.
    return new LayoutVacancyRequirementBinding((MaterialTextView) rootView);
  }
}

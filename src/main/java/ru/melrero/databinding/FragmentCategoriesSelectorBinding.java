/*
 * Wraps the fragment_categories_selector layout in an object with typed references to its root
 * ConstraintLayout and eight child views, so callers can reach them without doing their own
 * lookups. Either inflate overload builds the view tree and passes its root to bind. Bind finds
 * each child by id, stops at the first one that is absent, and otherwise hands all of them to the
 * private constructor. The references are final and set once, so a binding stays tied to the one
 * tree it was built from, and a new tree needs a new bind call.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import ru.melrero.R;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate; a
 * returned binding therefore has every field non-null.
 */
public final class FragmentCategoriesSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesSelectorCategoriesList;

  @NonNull
  public final NestedScrollView categoriesSelectorContainer;

  @NonNull
  public final CheckBox categoriesSelectorDriverLicenceCheck;

  @NonNull
  public final LinearLayout categoriesSelectorDriverLicenceContainer;

  @NonNull
  public final CheckBox categoriesSelectorMedicalHistoryCheck;

  @NonNull
  public final LinearLayout categoriesSelectorMedicalHistoryContainer;

  @NonNull
  public final CircularProgressIndicator categoriesSelectorProgress;

  @NonNull
  public final MaterialButton categoriesSelectorSave;

  /**
   * Takes the root and the eight views in the order bind finds them and does no checks of its own,
   * so the non-null guarantee rests entirely on bind.
   */
  private FragmentCategoriesSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesSelectorCategoriesList,
      @NonNull NestedScrollView categoriesSelectorContainer,
      @NonNull CheckBox categoriesSelectorDriverLicenceCheck,
      @NonNull LinearLayout categoriesSelectorDriverLicenceContainer,
      @NonNull CheckBox categoriesSelectorMedicalHistoryCheck,
      @NonNull LinearLayout categoriesSelectorMedicalHistoryContainer,
      @NonNull CircularProgressIndicator categoriesSelectorProgress,
      @NonNull MaterialButton categoriesSelectorSave) {
    this.rootView = rootView;
    this.categoriesSelectorCategoriesList = categoriesSelectorCategoriesList;
    this.categoriesSelectorContainer = categoriesSelectorContainer;
    this.categoriesSelectorDriverLicenceCheck = categoriesSelectorDriverLicenceCheck;
    this.categoriesSelectorDriverLicenceContainer = categoriesSelectorDriverLicenceContainer;
    this.categoriesSelectorMedicalHistoryCheck = categoriesSelectorMedicalHistoryCheck;
    this.categoriesSelectorMedicalHistoryContainer = categoriesSelectorMedicalHistoryContainer;
    this.categoriesSelectorProgress = categoriesSelectorProgress;
    this.categoriesSelectorSave = categoriesSelectorSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind cast from its argument, which a fragment can hand back as
    // its content view.
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached tree whose root layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent still supplies
    // layout parameters to the root while the explicit addView below does the adding; parent must
    // be non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_categories_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before it searches, so a break leaves id holding the id that failed
    // for the code after the block; a successful path returns from inside the block and never
    // reaches the throw.
    missingId: {
      // Checks run in alphabetical order of field name, so if both the list and the save button
      // are missing, the message names categories_selector_categories_list.
      id = R.id.categories_selector_categories_list;
      RecyclerView categoriesSelectorCategoriesList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorCategoriesList == null) {
        break missingId;
      }

      id = R.id.categories_selector_container;
      NestedScrollView categoriesSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorContainer == null) {
        break missingId;
      }

      id = R.id.categories_selector_driver_licence_check;
      CheckBox categoriesSelectorDriverLicenceCheck = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorDriverLicenceCheck == null) {
        break missingId;
      }

      id = R.id.categories_selector_driver_licence_container;
      LinearLayout categoriesSelectorDriverLicenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorDriverLicenceContainer == null) {
        break missingId;
      }

      id = R.id.categories_selector_medical_history_check;
      CheckBox categoriesSelectorMedicalHistoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorMedicalHistoryCheck == null) {
        break missingId;
      }

      id = R.id.categories_selector_medical_history_container;
      LinearLayout categoriesSelectorMedicalHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorMedicalHistoryContainer == null) {
        break missingId;
      }

      id = R.id.categories_selector_progress;
      CircularProgressIndicator categoriesSelectorProgress = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorProgress == null) {
        break missingId;
      }

      id = R.id.categories_selector_save;
      MaterialButton categoriesSelectorSave = ViewBindings.findChildViewById(rootView, id);
      if (categoriesSelectorSave == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a view of another type fails here with
      // ClassCastException, but only after every child lookup has succeeded.
      return new FragmentCategoriesSelectorBinding((ConstraintLayout) rootView,
          categoriesSelectorCategoriesList, categoriesSelectorContainer,
          categoriesSelectorDriverLicenceCheck, categoriesSelectorDriverLicenceContainer,
          categoriesSelectorMedicalHistoryCheck, categoriesSelectorMedicalHistoryContainer,
          categoriesSelectorProgress, categoriesSelectorSave);
    }
    // If the save button is missing, the message ends with a name such as
    // "ru.melrero:id/categories_selector_save", in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

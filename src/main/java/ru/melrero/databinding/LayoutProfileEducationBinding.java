/*
 * Holds typed references to the LinearLayout root of layout_profile_education and its three text
 * views, so callers fill the item without searching the tree. inflate creates the tree and hands
 * it to bind. bind finds the three children by id, throws for the first one missing and otherwise
 * builds the instance through the private constructor.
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

import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

/**
 * Class for inflating and connecting layout views.
 * It allows us not to use findViewById after the layout has been inflated.
 */
public final class LayoutProfileEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView profileMeInfoEducationItemDates;

  @NonNull
  public final MaterialTextView profileMeInfoEducationItemInstitution;

  @NonNull
  public final MaterialTextView profileMeInfoEducationItemSpeciality;

  /**
   * Three MaterialTextView parameters in a row: swapping two in bind would compile yet bind the
   * wrong view to a field.
   */
  private LayoutProfileEducationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView profileMeInfoEducationItemDates,
      @NonNull MaterialTextView profileMeInfoEducationItemInstitution,
      @NonNull MaterialTextView profileMeInfoEducationItemSpeciality) {
    this.rootView = rootView;
    this.profileMeInfoEducationItemDates = profileMeInfoEducationItemDates;
    this.profileMeInfoEducationItemInstitution = profileMeInfoEducationItemInstitution;
    this.profileMeInfoEducationItemSpeciality = profileMeInfoEducationItemSpeciality;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching, if requested, is done
    // by addView below.
    View root = inflater.inflate(R.layout.layout_profile_education, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileEducationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.profile_me_info_education_item_dates;
      // Null means no view with this id under rootView; a view of another class throws
      // ClassCastException on assignment.
      MaterialTextView profileMeInfoEducationItemDates = ViewBindings.findChildViewById(rootView, id);
      if (profileMeInfoEducationItemDates == null) {
        break missingId;
      }

      id = R.id.profile_me_info_education_item_institution;
      MaterialTextView profileMeInfoEducationItemInstitution = ViewBindings.findChildViewById(rootView, id);
      if (profileMeInfoEducationItemInstitution == null) {
        break missingId;
      }

      id = R.id.profile_me_info_education_item_speciality;
      MaterialTextView profileMeInfoEducationItemSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (profileMeInfoEducationItemSpeciality == null) {
        break missingId;
      }

      // Only here is rootView cast, so a non-LinearLayout root fails with ClassCastException after
      // all three lookups pass.
      return new LayoutProfileEducationBinding((LinearLayout) rootView,
          profileMeInfoEducationItemDates, profileMeInfoEducationItemInstitution,
          profileMeInfoEducationItemSpeciality);
    }
    // The first absent id in check order is the only one named, e.g.
    // "ru.melrero:id/profile_me_info_education_item_dates".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

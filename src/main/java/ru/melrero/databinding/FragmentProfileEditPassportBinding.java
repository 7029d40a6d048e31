/*
 * Binds the fragment_profile_edit_passport layout to typed references for its text fields, their
 * layout containers, one masked input and a progress indicator. inflate creates the tree from the
 * layout resource and passes its root to bind. bind looks up all seventeen child views by id in a
 * fixed order, stops at the first one that is absent, and builds the binding only when none is
 * missing. Every public field is final and assigned once in the private constructor, so a binding
 * returned by bind never holds a null view.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.melrero.R;
import ru.melrero.core.MaskedEditText;

public final class FragmentProfileEditPassportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a FrameLayout; bind casts the view it is
   * given to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This pair uses a contacts prefix, unlike the other fields here, so its ids are
   * profile_edit_contacts_actual_address and profile_edit_contacts_actual_address_container;
   * renaming either id in the layout also means changing its lookup in bind.
   */
  @NonNull
  public final TextInputEditText profileEditContactsActualAddress;

  @NonNull
  public final TextInputLayout profileEditContactsActualAddressContainer;

  @NonNull
  public final TextInputEditText profileEditPassportEditAddress;

  @NonNull
  public final TextInputLayout profileEditPassportEditAddressContainer;

  @NonNull
  public final TextInputEditText profileEditPassportEditBirthPlace;

  @NonNull
  public final TextInputLayout profileEditPassportEditBirthPlaceContainer;

  @NonNull
  public final TextInputEditText profileEditPassportEditDate;

  @NonNull
  public final TextInputLayout profileEditPassportEditDateContainer;

  @NonNull
  public final TextInputEditText profileEditPassportEditNumber;

  @NonNull
  public final TextInputLayout profileEditPassportEditNumberContainer;

  @NonNull
  public final TextInputEditText profileEditPassportEditOrganization;

  /**
   * The only field typed as MaskedEditText instead of TextInputEditText. bind assigns the lookup
   * for profile_edit_passport_edit_organization_code to this type, so the view with that id must
   * be a MaskedEditText or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MaskedEditText profileEditPassportEditOrganizationCode;

  @NonNull
  public final TextInputLayout profileEditPassportEditOrganizationCodeContainer;

  @NonNull
  public final TextInputLayout profileEditPassportEditOrganizationContainer;

  /**
   * Looked up and exposed like the inputs; no code here changes its visibility, so whoever holds
   * the binding decides when to show it.
   */
  @NonNull
  public final CircularProgressIndicator profileEditPassportEditProgress;

  @NonNull
  public final TextInputEditText profileEditPassportEditSeries;

  @NonNull
  public final TextInputLayout profileEditPassportEditSeriesContainer;

  /**
   * Takes the root plus seventeen views, in the same order bind passes them. Many arguments share
   * the types TextInputEditText or TextInputLayout, so swapping two in the call would still
   * compile but would bind the wrong views to the fields.
   */
  private FragmentProfileEditPassportBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText profileEditContactsActualAddress,
      @NonNull TextInputLayout profileEditContactsActualAddressContainer,
      @NonNull TextInputEditText profileEditPassportEditAddress,
      @NonNull TextInputLayout profileEditPassportEditAddressContainer,
      @NonNull TextInputEditText profileEditPassportEditBirthPlace,
      @NonNull TextInputLayout profileEditPassportEditBirthPlaceContainer,
      @NonNull TextInputEditText profileEditPassportEditDate,
      @NonNull TextInputLayout profileEditPassportEditDateContainer,
      @NonNull TextInputEditText profileEditPassportEditNumber,
      @NonNull TextInputLayout profileEditPassportEditNumberContainer,
      @NonNull TextInputEditText profileEditPassportEditOrganization,
      @NonNull MaskedEditText profileEditPassportEditOrganizationCode,
      @NonNull TextInputLayout profileEditPassportEditOrganizationCodeContainer,
      @NonNull TextInputLayout profileEditPassportEditOrganizationContainer,
      @NonNull CircularProgressIndicator profileEditPassportEditProgress,
      @NonNull TextInputEditText profileEditPassportEditSeries,
      @NonNull TextInputLayout profileEditPassportEditSeriesContainer) {
    this.rootView = rootView;
    this.profileEditContactsActualAddress = profileEditContactsActualAddress;
    this.profileEditContactsActualAddressContainer = profileEditContactsActualAddressContainer;
    this.profileEditPassportEditAddress = profileEditPassportEditAddress;
    this.profileEditPassportEditAddressContainer = profileEditPassportEditAddressContainer;
    this.profileEditPassportEditBirthPlace = profileEditPassportEditBirthPlace;
    this.profileEditPassportEditBirthPlaceContainer = profileEditPassportEditBirthPlaceContainer;
    this.profileEditPassportEditDate = profileEditPassportEditDate;
    this.profileEditPassportEditDateContainer = profileEditPassportEditDateContainer;
    this.profileEditPassportEditNumber = profileEditPassportEditNumber;
    this.profileEditPassportEditNumberContainer = profileEditPassportEditNumberContainer;
    this.profileEditPassportEditOrganization = profileEditPassportEditOrganization;
    this.profileEditPassportEditOrganizationCode = profileEditPassportEditOrganizationCode;
    this.profileEditPassportEditOrganizationCodeContainer = profileEditPassportEditOrganizationCodeContainer;
    this.profileEditPassportEditOrganizationContainer = profileEditPassportEditOrganizationContainer;
    this.profileEditPassportEditProgress = profileEditPassportEditProgress;
    this.profileEditPassportEditSeries = profileEditPassportEditSeries;
    this.profileEditPassportEditSeriesContainer = profileEditPassportEditSeriesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of the parent, and a
    // non-null parent still supplies its layout params. The root is then added by hand only on
    // request, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_edit_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditPassportBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the id is stored, and a failed search breaks out of this block with that
    // id still set, so the exception after the block names the first absent view in this order.
    // For example, if every id up to profile_edit_passport_edit_number_container resolves but
    // profile_edit_passport_edit_organization does not, the message ends in
    // id/profile_edit_passport_edit_organization.
    missingId: {
      id = R.id.profile_edit_contacts_actual_address;
      TextInputEditText profileEditContactsActualAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsActualAddress == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_actual_address_container;
      TextInputLayout profileEditContactsActualAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsActualAddressContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_address;
      TextInputEditText profileEditPassportEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditAddress == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_address_container;
      TextInputLayout profileEditPassportEditAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditAddressContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_birth_place;
      TextInputEditText profileEditPassportEditBirthPlace = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditBirthPlace == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_birth_place_container;
      TextInputLayout profileEditPassportEditBirthPlaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditBirthPlaceContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_date;
      TextInputEditText profileEditPassportEditDate = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditDate == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_date_container;
      TextInputLayout profileEditPassportEditDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditDateContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_number;
      TextInputEditText profileEditPassportEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditNumber == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_number_container;
      TextInputLayout profileEditPassportEditNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditNumberContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_organization;
      TextInputEditText profileEditPassportEditOrganization = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditOrganization == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_organization_code;
      MaskedEditText profileEditPassportEditOrganizationCode = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditOrganizationCode == null) {
        break missingId;
      }

      // Checked before profile_edit_passport_edit_organization_container, although its field is
      // declared after the plain organization field. If both views are absent, the exception names
      // this organization_code_container id.
      id = R.id.profile_edit_passport_edit_organization_code_container;
      TextInputLayout profileEditPassportEditOrganizationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditOrganizationCodeContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_organization_container;
      TextInputLayout profileEditPassportEditOrganizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditOrganizationContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_progress;
      CircularProgressIndicator profileEditPassportEditProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditProgress == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_series;
      TextInputEditText profileEditPassportEditSeries = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditSeries == null) {
        break missingId;
      }

      id = R.id.profile_edit_passport_edit_series_container;
      TextInputLayout profileEditPassportEditSeriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPassportEditSeriesContainer == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded; the cast requires the layout's
      // root to be a FrameLayout, or it throws ClassCastException.
      return new FragmentProfileEditPassportBinding((FrameLayout) rootView,
          profileEditContactsActualAddress, profileEditContactsActualAddressContainer,
          profileEditPassportEditAddress, profileEditPassportEditAddressContainer,
          profileEditPassportEditBirthPlace, profileEditPassportEditBirthPlaceContainer,
          profileEditPassportEditDate, profileEditPassportEditDateContainer,
          profileEditPassportEditNumber, profileEditPassportEditNumberContainer,
          profileEditPassportEditOrganization, profileEditPassportEditOrganizationCode,
          profileEditPassportEditOrganizationCodeContainer,
          profileEditPassportEditOrganizationContainer, profileEditPassportEditProgress,
          profileEditPassportEditSeries, profileEditPassportEditSeriesContainer);
    }
    // Converts the id left by the failed step into its package:type/entry resource name, so the
    // thrown message identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

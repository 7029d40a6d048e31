/*
 * Binds the create-organization form, whose layout root is a ScrollView, to 21 typed view fields:
 * edit fields and their input layouts, check boxes, buttons, two progress bars, containers and
 * text views. Either inflate builds the tree from the layout resource and passes its root to bind,
 * which resolves 20 children by id in a fixed order and takes the remaining field, scroll, from
 * the root itself. The first id that cannot be found ends bind with an exception naming it, so a
 * returned binding never holds a null field. The constructor is private and only assigns, so bind
 * is the one way to get an instance.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;

public final class FragmentCreateOrganizationBinding implements ViewBinding {
  /**
   * Also stored in scroll, because bind uses the root for that field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final LinearLayout addressContainer;

  @NonNull
  public final MaterialButton changeAddress;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaterialTextView createOrganisationTitle;

  /**
   * email is the edit field and emailInput the input layout; bind checks each id on its own and
   * does not check that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final MaterialCheckBox mailing;

  @NonNull
  public final MaterialTextView organizationAddress;

  @NonNull
  public final TextInputEditText organizationName;

  @NonNull
  public final TextInputLayout organizationNameInput;

  @NonNull
  public final MaterialButton perform;

  /**
   * One of two progress bars: this one comes from the perform_progress id and the progress field
   * from the progress id, so they are distinct views.
   */
  @NonNull
  public final ProgressBar performProgress;

  @NonNull
  public final MaterialCheckBox personalData;

  @NonNull
  public final LinearLayout personalDataContainer;

  @NonNull
  public final MaterialTextView personalDataText;

  @NonNull
  public final ProgressBar progress;

  /**
   * Not looked up: bind fills it with the root cast to ScrollView, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialButton setAddress;

  /**
   * The view with the type id must be an AppCompatAutoCompleteTextView or a subclass, or bind
   * fails with a ClassCastException; typeContainer is found by its own id.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView type;

  @NonNull
  public final TextInputLayout typeContainer;

  /**
   * Only assigns; every argument has already been checked for null in bind, and the order of the
   * parameters must match the order bind passes them in.
   */
  private FragmentCreateOrganizationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView address, @NonNull LinearLayout addressContainer,
      @NonNull MaterialButton changeAddress, @NonNull LinearLayout content,
      @NonNull MaterialTextView createOrganisationTitle, @NonNull TextInputEditText email,
      @NonNull TextInputLayout emailInput, @NonNull MaterialCheckBox mailing,
      @NonNull MaterialTextView organizationAddress, @NonNull TextInputEditText organizationName,
      @NonNull TextInputLayout organizationNameInput, @NonNull MaterialButton perform,
      @NonNull ProgressBar performProgress, @NonNull MaterialCheckBox personalData,
      @NonNull LinearLayout personalDataContainer, @NonNull MaterialTextView personalDataText,
      @NonNull ProgressBar progress, @NonNull ScrollView scroll, @NonNull MaterialButton setAddress,
      @NonNull AppCompatAutoCompleteTextView type, @NonNull TextInputLayout typeContainer) {
    this.rootView = rootView;
    this.address = address;
    this.addressContainer = addressContainer;
    this.changeAddress = changeAddress;
    this.content = content;
    this.createOrganisationTitle = createOrganisationTitle;
    this.email = email;
    this.emailInput = emailInput;
    this.mailing = mailing;
    this.organizationAddress = organizationAddress;
    this.organizationName = organizationName;
    this.organizationNameInput = organizationNameInput;
    this.perform = perform;
    this.performProgress = performProgress;
    this.personalData = personalData;
    this.personalDataContainer = personalDataContainer;
    this.personalDataText = personalDataText;
    this.progress = progress;
    this.scroll = scroll;
    this.setAddress = setAddress;
    this.type = type;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root here; attaching is the addView step
    // below, which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_create_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateOrganizationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried; the 20
    // lookups run in the order shown, so when several views are missing only the first, by that
    // order, is reported.
    missingId: {
      id = R.id.address;
      // The declared variable type fixes the class, so a view with this id of another class throws
      // a ClassCastException here instead of reaching the missing-view message.
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.change_address;
      MaterialButton changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.create_organisation_title;
      MaterialTextView createOrganisationTitle = ViewBindings.findChildViewById(rootView, id);
      if (createOrganisationTitle == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_input;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.mailing;
      MaterialCheckBox mailing = ViewBindings.findChildViewById(rootView, id);
      if (mailing == null) {
        break missingId;
      }

      id = R.id.organization_address;
      MaterialTextView organizationAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationAddress == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextInputEditText organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.organization_name_input;
      TextInputLayout organizationNameInput = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameInput == null) {
        break missingId;
      }

      id = R.id.perform;
      MaterialButton perform = ViewBindings.findChildViewById(rootView, id);
      if (perform == null) {
        break missingId;
      }

      id = R.id.perform_progress;
      ProgressBar performProgress = ViewBindings.findChildViewById(rootView, id);
      if (performProgress == null) {
        break missingId;
      }

      id = R.id.personal_data;
      MaterialCheckBox personalData = ViewBindings.findChildViewById(rootView, id);
      if (personalData == null) {
        break missingId;
      }

      id = R.id.personal_data_container;
      LinearLayout personalDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalDataContainer == null) {
        break missingId;
      }

      id = R.id.personal_data_text;
      MaterialTextView personalDataText = ViewBindings.findChildViewById(rootView, id);
      if (personalDataText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so this step never breaks out; a root that is not a
      // ScrollView throws a ClassCastException here, once the 17 lookups before it have succeeded,
      // and set_address, type and type_container are then never checked.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.set_address;
      MaterialButton setAddress = ViewBindings.findChildViewById(rootView, id);
      if (setAddress == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatAutoCompleteTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_container;
      TextInputLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The cast of rootView repeats the one made for scroll, so by this point it cannot fail, and
      // both the root and scroll receive the same object.
      return new FragmentCreateOrganizationBinding((ScrollView) rootView, address,
          addressContainer, changeAddress, content, createOrganisationTitle, email, emailInput,
          mailing, organizationAddress, organizationName, organizationNameInput, perform,
          performProgress, personalData, personalDataContainer, personalDataText, progress, scroll,
          setAddress, type, typeContainer);
    }
    // Reached only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the NullPointerException message, for example one ending in
    // id/type_container when that is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

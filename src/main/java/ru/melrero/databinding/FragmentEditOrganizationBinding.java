/*
 * Binds the views of one inflated screen layout to typed, final fields so callers reach each
 * widget without looking it up themselves. Control runs from either inflate overload, which
 * inflates the layout and may attach it, into bind. bind looks up every required id beneath the
 * root in a fixed order and hands the results to the private constructor. Five of the ids name
 * included layouts, which are wrapped with LayoutItemFileBinding.bind, so those fields hold nested
 * bindings rather than raw views. Lookup stops at the first id that finds no view, and bind then
 * throws a NullPointerException naming that id's resource, so a returned binding holds a found
 * view for every id.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;
import ru.melrero.core.custom.PhoneInputEditText;
import ru.melrero.main.profile.TagInputView;

/**
 * Meets the ViewBinding contract through the private rootView. Instances come only from the static
 * bind, because the constructor is private, and every field is final, so a binding never changes
 * after it is built.
 */
public final class FragmentEditOrganizationBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, and exposed only through getRoot. bind fills it by casting
   * the view it was given, so it is that exact view, not a child found by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView addAdditionalDocument;

  @NonNull
  public final MaterialTextView addPresentation;

  @NonNull
  public final MaterialTextView addRegistration;

  @NonNull
  public final MaterialTextView addRegulation;

  /**
   * Typed as the project's TagInputView, so bind requires the view under add_tags to be that
   * class. A view of another class with that id fails with a ClassCastException at the lookup, not
   * with the missing-id exception.
   */
  @NonNull
  public final TagInputView addTags;

  @NonNull
  public final MaterialTextView addVideo;

  @NonNull
  public final MaterialTextView addVoluntaryActivity;

  @NonNull
  public final MaterialTextView additionalDataDescription;

  @NonNull
  public final MaterialTextView additionalDataTitle;

  /**
   * Holds a nested LayoutItemFileBinding built over the included view, not the view itself, so the
   * widgets inside the included layout are reached through this object.
   */
  @NonNull
  public final LayoutItemFileBinding additionalDocumentFile;

  @NonNull
  public final MaterialTextView additionalDocumentTitle;

  @NonNull
  public final MaterialTextView address;

  @NonNull
  public final LinearLayout addressContainer;

  /**
   * One of three RecyclerView fields, with images and videos. This class sets no adapter or layout
   * manager on any of them and only stores the references.
   */
  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final MaterialCheckBox categoriesAll;

  @NonNull
  public final MaterialTextView categoriesDescription;

  @NonNull
  public final MaterialTextView categoriesTitle;

  @NonNull
  public final MaterialButton changeAddress;

  @NonNull
  public final MaterialTextView changeLogo;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextInputEditText description;

  /**
   * Each field ending in Container is a separate TextInputLayout reference found by its own id.
   * bind does not check that it actually wraps the edit text with the matching name.
   */
  @NonNull
  public final TextInputLayout descriptionContainer;

  /**
   * Declared as the platform AutoCompleteTextView, the widest of the auto-complete field types, so
   * any subclass placed under this id still binds. The type field, by contrast, demands
   * AppCompatAutoCompleteTextView.
   */
  @NonNull
  public final AutoCompleteTextView director;

  @NonNull
  public final TextInputLayout directorContainer;

  @NonNull
  public final MaterialTextView directorTitle;

  @NonNull
  public final LinearLayout documents;

  @NonNull
  public final MaterialTextView documentsTitle;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailContainer;

  @NonNull
  public final RecyclerView images;

  @NonNull
  public final MaterialTextView imagesTitle;

  @NonNull
  public final MaterialButton loadImages;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final TextInputEditText ogrn;

  @NonNull
  public final TextInputLayout ogrnContainer;

  @NonNull
  public final TextInputEditText ok;

  @NonNull
  public final TextInputLayout okContainer;

  @NonNull
  public final MaterialTextView organizationAddress;

  @NonNull
  public final TextInputEditText organizationFullName;

  @NonNull
  public final TextInputLayout organizationFullNameContainer;

  @NonNull
  public final MaterialTextView organizationInfoTitle;

  @NonNull
  public final TextInputEditText organizationName;

  @NonNull
  public final TextInputLayout organizationNameContainer;

  /**
   * Typed as the project's PhoneInputEditText. Its input behaviour lives in that class; this
   * binding only stores the reference.
   */
  @NonNull
  public final PhoneInputEditText phone;

  @NonNull
  public final TextInputLayout phoneContainer;

  @NonNull
  public final MaterialTextView presentationDescription;

  @NonNull
  public final LayoutItemFileBinding presentationFile;

  @NonNull
  public final MaterialTextView presentationTitle;

  /**
   * Stored like any other widget; nothing in this class shows, hides or updates it.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LayoutItemFileBinding registrationFile;

  @NonNull
  public final MaterialTextView registrationTitle;

  @NonNull
  public final MaterialTextView regulationDescription;

  @NonNull
  public final LayoutItemFileBinding regulationFile;

  @NonNull
  public final MaterialTextView regulationTitle;

  @NonNull
  public final MaterialButton removeOrganizationAccount;

  @NonNull
  public final TextInputEditText results;

  @NonNull
  public final TextInputLayout resultsContainer;

  @NonNull
  public final MaterialTextView resultsTitle;

  /**
   * Found by id beneath the root like every other field. findChildViewById searches the root's
   * descendants, so this can never be the root FrameLayout itself.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MaterialButton setAddress;

  @NonNull
  public final MaterialTextView socialNetworksTitle;

  @NonNull
  public final MaterialTextView tagsDescription;

  @NonNull
  public final MaterialTextView tagsTitle;

  @NonNull
  public final TextInputEditText telegram;

  @NonNull
  public final TextInputLayout telegramContainer;

  /**
   * Declared with the AppCompat auto-complete class, so a plain platform AutoCompleteTextView
   * under this id would not pass the typed lookup in bind.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView type;

  @NonNull
  public final TextInputLayout typeContainer;

  @NonNull
  public final RecyclerView videos;

  @NonNull
  public final MaterialTextView videosTitle;

  @NonNull
  public final TextInputEditText vk;

  @NonNull
  public final TextInputLayout vkContainer;

  /**
   * Looked up under voluntary_action_file and wrapped like the other four file bindings, while the
   * title and description beside it use voluntary_activity ids.
   */
  @NonNull
  public final LayoutItemFileBinding voluntaryActionFile;

  @NonNull
  public final MaterialTextView voluntaryActivityDescription;

  @NonNull
  public final MaterialTextView voluntaryActivityTitle;

  @NonNull
  public final TextInputEditText website;

  @NonNull
  public final TextInputLayout websiteContainer;

  @NonNull
  public final TextInputEditText workingHoursEnd;

  @NonNull
  public final TextInputLayout workingHoursEndContainer;

  @NonNull
  public final TextInputEditText workingHoursStart;

  @NonNull
  public final TextInputLayout workingHoursStartContainer;

  /**
   * Takes every reference positionally, in the same order as the field declarations, and bind is
   * its only caller. Many parameters share a type, so swapping two arguments in that call would
   * still compile but would bind fields to the wrong widgets. No argument is checked here, because
   * bind has already rejected every null lookup.
   */
  private FragmentEditOrganizationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView addAdditionalDocument, @NonNull MaterialTextView addPresentation,
      @NonNull MaterialTextView addRegistration, @NonNull MaterialTextView addRegulation,
      @NonNull TagInputView addTags, @NonNull MaterialTextView addVideo,
      @NonNull MaterialTextView addVoluntaryActivity,
      @NonNull MaterialTextView additionalDataDescription,
      @NonNull MaterialTextView additionalDataTitle,
      @NonNull LayoutItemFileBinding additionalDocumentFile,
      @NonNull MaterialTextView additionalDocumentTitle, @NonNull MaterialTextView address,
      @NonNull LinearLayout addressContainer, @NonNull RecyclerView categories,
      @NonNull MaterialCheckBox categoriesAll,
      @NonNull MaterialTextView categoriesDescription, @NonNull MaterialTextView categoriesTitle,
      @NonNull MaterialButton changeAddress, @NonNull MaterialTextView changeLogo,
      @NonNull LinearLayout content, @NonNull TextInputEditText description,
      @NonNull TextInputLayout descriptionContainer, @NonNull AutoCompleteTextView director,
      @NonNull TextInputLayout directorContainer, @NonNull MaterialTextView directorTitle,
      @NonNull LinearLayout documents, @NonNull MaterialTextView documentsTitle,
      @NonNull TextInputEditText email, @NonNull TextInputLayout emailContainer,
      @NonNull RecyclerView images, @NonNull MaterialTextView imagesTitle,
      @NonNull MaterialButton loadImages, @NonNull ShapeableImageView logo,
      @NonNull TextInputEditText ogrn, @NonNull TextInputLayout ogrnContainer,
      @NonNull TextInputEditText ok, @NonNull TextInputLayout okContainer,
      @NonNull MaterialTextView organizationAddress,
      @NonNull TextInputEditText organizationFullName,
      @NonNull TextInputLayout organizationFullNameContainer,
      @NonNull MaterialTextView organizationInfoTitle,
      @NonNull TextInputEditText organizationName,
      @NonNull TextInputLayout organizationNameContainer, @NonNull PhoneInputEditText phone,
      @NonNull TextInputLayout phoneContainer,
      @NonNull MaterialTextView presentationDescription,
      @NonNull LayoutItemFileBinding presentationFile,
      @NonNull MaterialTextView presentationTitle, @NonNull ProgressBar progress,
      @NonNull LayoutItemFileBinding registrationFile,
      @NonNull MaterialTextView registrationTitle,
      @NonNull MaterialTextView regulationDescription,
      @NonNull LayoutItemFileBinding regulationFile, @NonNull MaterialTextView regulationTitle,
      @NonNull MaterialButton removeOrganizationAccount, @NonNull TextInputEditText results,
      @NonNull TextInputLayout resultsContainer, @NonNull MaterialTextView resultsTitle,
      @NonNull NestedScrollView scroll, @NonNull MaterialButton setAddress,
      @NonNull MaterialTextView socialNetworksTitle, @NonNull MaterialTextView tagsDescription,
      @NonNull MaterialTextView tagsTitle, @NonNull TextInputEditText telegram,
      @NonNull TextInputLayout telegramContainer, @NonNull AppCompatAutoCompleteTextView type,
      @NonNull TextInputLayout typeContainer, @NonNull RecyclerView videos,
      @NonNull MaterialTextView videosTitle, @NonNull TextInputEditText vk,
      @NonNull TextInputLayout vkContainer, @NonNull LayoutItemFileBinding voluntaryActionFile,
      @NonNull MaterialTextView voluntaryActivityDescription,
      @NonNull MaterialTextView voluntaryActivityTitle, @NonNull TextInputEditText website,
      @NonNull TextInputLayout websiteContainer, @NonNull TextInputEditText workingHoursEnd,
      @NonNull TextInputLayout workingHoursEndContainer,
      @NonNull TextInputEditText workingHoursStart,
      @NonNull TextInputLayout workingHoursStartContainer) {
    // Plain assignments. Each final field is written exactly once, here, and cannot be reassigned
    // afterwards.
    this.rootView = rootView;
    this.addAdditionalDocument = addAdditionalDocument;
    this.addPresentation = addPresentation;
    this.addRegistration = addRegistration;
    this.addRegulation = addRegulation;
    this.addTags = addTags;
    this.addVideo = addVideo;
    this.addVoluntaryActivity = addVoluntaryActivity;
    this.additionalDataDescription = additionalDataDescription;
    this.additionalDataTitle = additionalDataTitle;
    this.additionalDocumentFile = additionalDocumentFile;
    this.additionalDocumentTitle = additionalDocumentTitle;
    this.address = address;
    this.addressContainer = addressContainer;
    this.categories = categories;
    this.categoriesAll = categoriesAll;
    this.categoriesDescription = categoriesDescription;
    this.categoriesTitle = categoriesTitle;
    this.changeAddress = changeAddress;
    this.changeLogo = changeLogo;
    this.content = content;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.director = director;
    this.directorContainer = directorContainer;
    this.directorTitle = directorTitle;
    this.documents = documents;
    this.documentsTitle = documentsTitle;
    this.email = email;
    this.emailContainer = emailContainer;
    this.images = images;
    this.imagesTitle = imagesTitle;
    this.loadImages = loadImages;
    this.logo = logo;
    this.ogrn = ogrn;
    this.ogrnContainer = ogrnContainer;
    this.ok = ok;
    this.okContainer = okContainer;
    this.organizationAddress = organizationAddress;
    this.organizationFullName = organizationFullName;
    this.organizationFullNameContainer = organizationFullNameContainer;
    this.organizationInfoTitle = organizationInfoTitle;
    this.organizationName = organizationName;
    this.organizationNameContainer = organizationNameContainer;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
    this.presentationDescription = presentationDescription;
    this.presentationFile = presentationFile;
    this.presentationTitle = presentationTitle;
    this.progress = progress;
    this.registrationFile = registrationFile;
    this.registrationTitle = registrationTitle;
    this.regulationDescription = regulationDescription;
    this.regulationFile = regulationFile;
    this.regulationTitle = regulationTitle;
    this.removeOrganizationAccount = removeOrganizationAccount;
    this.results = results;
    this.resultsContainer = resultsContainer;
    this.resultsTitle = resultsTitle;
    this.scroll = scroll;
    this.setAddress = setAddress;
    this.socialNetworksTitle = socialNetworksTitle;
    this.tagsDescription = tagsDescription;
    this.tagsTitle = tagsTitle;
    this.telegram = telegram;
    this.telegramContainer = telegramContainer;
    this.type = type;
    this.typeContainer = typeContainer;
    this.videos = videos;
    this.videosTitle = videosTitle;
    this.vk = vk;
    this.vkContainer = vkContainer;
    this.voluntaryActionFile = voluntaryActionFile;
    this.voluntaryActivityDescription = voluntaryActivityDescription;
    this.voluntaryActivityTitle = voluntaryActivityTitle;
    this.website = website;
    this.websiteContainer = websiteContainer;
    this.workingHoursEnd = workingHoursEnd;
    this.workingHoursEndContainer = workingHoursEndContainer;
    this.workingHoursStart = workingHoursStart;
    this.workingHoursStartContainer = workingHoursStartContainer;
  }

  /**
   * Returns the root passed to bind, narrowed to FrameLayout. This meets the ViewBinding contract
   * through a covariant return type more specific than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater has nothing to
   * build layout params from, so the root element's layout_ attributes from XML are not applied
   * until the caller adds the view to a parent.
   */
  @NonNull
  public static FragmentEditOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so the inflater returns the layout's own root rather
    // than the parent, which is the view bind needs. A non-null parent still lets the inflater
    // generate layout params for that root.
    View root = inflater.inflate(R.layout.fragment_edit_organization, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; with
    // false, parent may be null. bind searches only beneath root, so attaching first does not
    // change which views it finds.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw, and that exception passes straight out of inflate. When
    // attachToParent was true, the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any view that is itself a FrameLayout and has all the required ids among its
   * descendants, whether or not it came from inflate. Each lookup uses
   * ViewBindings.findChildViewById, which searches beneath rootView and yields null when no
   * descendant has the id.
   */
  @NonNull
  public static FragmentEditOrganizationBinding bind(@NonNull View rootView) {
    // Set to each id just before its search. When the labeled block is left early, it still holds
    // the id that found nothing, which the error message after the block needs.
    int id;
    // Labeled block used as a forward jump. Every failed lookup runs break missingId, which skips
    // the constructor call at the block's end and lands on the throw. The block is otherwise left
    // only by returning, so reaching the code after it means an id was missing.
    missingId: {
      id = R.id.add_additional_document;
      MaterialTextView addAdditionalDocument = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if this view and the next three are present but add_tags is not, id holds the
      // add_tags value when that break runs. The exception then names that resource rather than
      // any of the earlier ones.
      if (addAdditionalDocument == null) {
        break missingId;
      }

      id = R.id.add_presentation;
      MaterialTextView addPresentation = ViewBindings.findChildViewById(rootView, id);
      if (addPresentation == null) {
        break missingId;
      }

      id = R.id.add_registration;
      MaterialTextView addRegistration = ViewBindings.findChildViewById(rootView, id);
      if (addRegistration == null) {
        break missingId;
      }

      id = R.id.add_regulation;
      MaterialTextView addRegulation = ViewBindings.findChildViewById(rootView, id);
      if (addRegulation == null) {
        break missingId;
      }

      id = R.id.add_tags;
      // The local's declared type fixes the generic result of findChildViewById, so the cast
      // happens at this assignment. A view with this id that is not a TagInputView throws
      // ClassCastException here instead of taking the break.
      TagInputView addTags = ViewBindings.findChildViewById(rootView, id);
      if (addTags == null) {
        break missingId;
      }

      id = R.id.add_video;
      MaterialTextView addVideo = ViewBindings.findChildViewById(rootView, id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.add_voluntary_activity;
      MaterialTextView addVoluntaryActivity = ViewBindings.findChildViewById(rootView, id);
      if (addVoluntaryActivity == null) {
        break missingId;
      }

      id = R.id.additional_data_description;
      MaterialTextView additionalDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalDataDescription == null) {
        break missingId;
      }

      id = R.id.additional_data_title;
      MaterialTextView additionalDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDataTitle == null) {
        break missingId;
      }

      id = R.id.additional_document_file;
      // Looked up as a plain View rather than a widget type, then handed to
      // LayoutItemFileBinding.bind on the next statement. The null check comes first, so that bind
      // is only ever called with a found view.
      View additionalDocumentFile = ViewBindings.findChildViewById(rootView, id);
      if (additionalDocumentFile == null) {
        break missingId;
      }
      // Wrapping happens inside the block, before the later lookups. If the nested bind throws,
      // that exception propagates from here and the remaining ids are never checked.
      LayoutItemFileBinding binding_additionalDocumentFile = LayoutItemFileBinding.bind(additionalDocumentFile);

      id = R.id.additional_document_title;
      MaterialTextView additionalDocumentTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalDocumentTitle == null) {
        break missingId;
      }

      // Lookups do not depend on each other; their order only decides which id is reported when
      // several are absent. If both address and logo were missing, address would be reported,
      // because its lookup runs first and the break leaves before logo is tried.
      id = R.id.address;
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_container;
      LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.categories;
      RecyclerView categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categories_all;
      MaterialCheckBox categoriesAll = ViewBindings.findChildViewById(rootView, id);
      if (categoriesAll == null) {
        break missingId;
      }

      id = R.id.categories_description;
      MaterialTextView categoriesDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoriesDescription == null) {
        break missingId;
      }

      id = R.id.categories_title;
      MaterialTextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitle == null) {
        break missingId;
      }

      id = R.id.change_address;
      MaterialButton changeAddress = ViewBindings.findChildViewById(rootView, id);
      if (changeAddress == null) {
        break missingId;
      }

      id = R.id.change_logo;
      MaterialTextView changeLogo = ViewBindings.findChildViewById(rootView, id);
      if (changeLogo == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_container;
      TextInputLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.director;
      // Because this local is declared as the platform AutoCompleteTextView, this lookup accepts
      // any subclass, matching the field's type.
      AutoCompleteTextView director = ViewBindings.findChildViewById(rootView, id);
      if (director == null) {
        break missingId;
      }

      id = R.id.director_container;
      TextInputLayout directorContainer = ViewBindings.findChildViewById(rootView, id);
      if (directorContainer == null) {
        break missingId;
      }

      id = R.id.director_title;
      MaterialTextView directorTitle = ViewBindings.findChildViewById(rootView, id);
      if (directorTitle == null) {
        break missingId;
      }

      id = R.id.documents;
      LinearLayout documents = ViewBindings.findChildViewById(rootView, id);
      if (documents == null) {
        break missingId;
      }

      id = R.id.documents_title;
      MaterialTextView documentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentsTitle == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_container;
      TextInputLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.images;
      RecyclerView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.images_title;
      MaterialTextView imagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (imagesTitle == null) {
        break missingId;
      }

      id = R.id.load_images;
      MaterialButton loadImages = ViewBindings.findChildViewById(rootView, id);
      if (loadImages == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ogrn;
      TextInputEditText ogrn = ViewBindings.findChildViewById(rootView, id);
      if (ogrn == null) {
        break missingId;
      }

      id = R.id.ogrn_container;
      TextInputLayout ogrnContainer = ViewBindings.findChildViewById(rootView, id);
      if (ogrnContainer == null) {
        break missingId;
      }

      id = R.id.ok;
      TextInputEditText ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.ok_container;
      TextInputLayout okContainer = ViewBindings.findChildViewById(rootView, id);
      if (okContainer == null) {
        break missingId;
      }

      id = R.id.organization_address;
      MaterialTextView organizationAddress = ViewBindings.findChildViewById(rootView, id);
      if (organizationAddress == null) {
        break missingId;
      }

      id = R.id.organization_full_name;
      TextInputEditText organizationFullName = ViewBindings.findChildViewById(rootView, id);
      if (organizationFullName == null) {
        break missingId;
      }

      id = R.id.organization_full_name_container;
      TextInputLayout organizationFullNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationFullNameContainer == null) {
        break missingId;
      }

      id = R.id.organization_info_title;
      MaterialTextView organizationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizationInfoTitle == null) {
        break missingId;
      }

      id = R.id.organization_name;
      TextInputEditText organizationName = ViewBindings.findChildViewById(rootView, id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.organization_name_container;
      TextInputLayout organizationNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (organizationNameContainer == null) {
        break missingId;
      }

      id = R.id.phone;
      // Same typed lookup as addTags: a view with this id that is not a PhoneInputEditText throws
      // ClassCastException here instead of reaching the missing-id path.
      PhoneInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_container;
      TextInputLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.presentation_description;
      MaterialTextView presentationDescription = ViewBindings.findChildViewById(rootView, id);
      if (presentationDescription == null) {
        break missingId;
      }

      id = R.id.presentation_file;
      View presentationFile = ViewBindings.findChildViewById(rootView, id);
      if (presentationFile == null) {
        break missingId;
      }
      // Second of the five nested wrappings, following the same check-then-wrap order as
      // additionalDocumentFile.
      LayoutItemFileBinding binding_presentationFile = LayoutItemFileBinding.bind(presentationFile);

      id = R.id.presentation_title;
      MaterialTextView presentationTitle = ViewBindings.findChildViewById(rootView, id);
      if (presentationTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.registration_file;
      View registrationFile = ViewBindings.findChildViewById(rootView, id);
      if (registrationFile == null) {
        break missingId;
      }
      LayoutItemFileBinding binding_registrationFile = LayoutItemFileBinding.bind(registrationFile);

      id = R.id.registration_title;
      MaterialTextView registrationTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationTitle == null) {
        break missingId;
      }

      id = R.id.regulation_description;
      MaterialTextView regulationDescription = ViewBindings.findChildViewById(rootView, id);
      if (regulationDescription == null) {
        break missingId;
      }

      id = R.id.regulation_file;
      View regulationFile = ViewBindings.findChildViewById(rootView, id);
      if (regulationFile == null) {
        break missingId;
      }
      LayoutItemFileBinding binding_regulationFile = LayoutItemFileBinding.bind(regulationFile);

      id = R.id.regulation_title;
      MaterialTextView regulationTitle = ViewBindings.findChildViewById(rootView, id);
      if (regulationTitle == null) {
        break missingId;
      }

      id = R.id.remove_organization_account;
      MaterialButton removeOrganizationAccount = ViewBindings.findChildViewById(rootView, id);
      if (removeOrganizationAccount == null) {
        break missingId;
      }

      id = R.id.results;
      TextInputEditText results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.results_container;
      TextInputLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = R.id.results_title;
      MaterialTextView resultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultsTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.set_address;
      MaterialButton setAddress = ViewBindings.findChildViewById(rootView, id);
      if (setAddress == null) {
        break missingId;
      }

      id = R.id.social_networks_title;
      MaterialTextView socialNetworksTitle = ViewBindings.findChildViewById(rootView, id);
      if (socialNetworksTitle == null) {
        break missingId;
      }

      id = R.id.tags_description;
      MaterialTextView tagsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tagsDescription == null) {
        break missingId;
      }

      id = R.id.tags_title;
      MaterialTextView tagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tagsTitle == null) {
        break missingId;
      }

      id = R.id.telegram;
      TextInputEditText telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.telegram_container;
      TextInputLayout telegramContainer = ViewBindings.findChildViewById(rootView, id);
      if (telegramContainer == null) {
        break missingId;
      }

      id = R.id.type;
      // Requires the AppCompat subclass, so a plain AutoCompleteTextView with this id fails the
      // cast, unlike the director lookup.
      AppCompatAutoCompleteTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_container;
      TextInputLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.videos;
      RecyclerView videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      id = R.id.videos_title;
      MaterialTextView videosTitle = ViewBindings.findChildViewById(rootView, id);
      if (videosTitle == null) {
        break missingId;
      }

      id = R.id.vk;
      TextInputEditText vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      id = R.id.vk_container;
      TextInputLayout vkContainer = ViewBindings.findChildViewById(rootView, id);
      if (vkContainer == null) {
        break missingId;
      }

      id = R.id.voluntary_action_file;
      View voluntaryActionFile = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryActionFile == null) {
        break missingId;
      }
      // Last nested wrapping. After it, only plain widget lookups remain before the constructor
      // call.
      LayoutItemFileBinding binding_voluntaryActionFile = LayoutItemFileBinding.bind(voluntaryActionFile);

      id = R.id.voluntary_activity_description;
      MaterialTextView voluntaryActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryActivityDescription == null) {
        break missingId;
      }

      id = R.id.voluntary_activity_title;
      MaterialTextView voluntaryActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (voluntaryActivityTitle == null) {
        break missingId;
      }

      id = R.id.website;
      TextInputEditText website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website_container;
      TextInputLayout websiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (websiteContainer == null) {
        break missingId;
      }

      id = R.id.working_hours_end;
      TextInputEditText workingHoursEnd = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursEnd == null) {
        break missingId;
      }

      id = R.id.working_hours_end_container;
      TextInputLayout workingHoursEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursEndContainer == null) {
        break missingId;
      }

      id = R.id.working_hours_start;
      TextInputEditText workingHoursStart = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursStart == null) {
        break missingId;
      }

      // Final lookup. If it succeeds, every local passed to the constructor below is non-null.
      id = R.id.working_hours_start_container;
      TextInputLayout workingHoursStartContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursStartContainer == null) {
        break missingId;
      }

      // The root is cast, not checked. A rootView that is not a FrameLayout passes every lookup
      // and then throws ClassCastException here, not the missing-id exception. Arguments follow
      // the constructor's parameter order, with the five binding_ locals in place of the raw
      // included views.
      return new FragmentEditOrganizationBinding((FrameLayout) rootView, addAdditionalDocument,
          addPresentation, addRegistration, addRegulation, addTags, addVideo, addVoluntaryActivity,
          additionalDataDescription, additionalDataTitle, binding_additionalDocumentFile,
          additionalDocumentTitle, address, addressContainer, categories, categoriesAll,
          categoriesDescription, categoriesTitle, changeAddress, changeLogo, content, description,
          descriptionContainer, director, directorContainer, directorTitle, documents,
          documentsTitle, email, emailContainer, images, imagesTitle, loadImages, logo, ogrn,
          ogrnContainer, ok, okContainer, organizationAddress, organizationFullName,
          organizationFullNameContainer, organizationInfoTitle, organizationName,
          organizationNameContainer, phone, phoneContainer, presentationDescription,
          binding_presentationFile, presentationTitle, progress, binding_registrationFile,
          registrationTitle, regulationDescription, binding_regulationFile, regulationTitle,
          removeOrganizationAccount, results, resultsContainer, resultsTitle, scroll, setAddress,
          socialNetworksTitle, tagsDescription, tagsTitle, telegram, telegramContainer, type,
          typeContainer, videos, videosTitle, vk, vkContainer, binding_voluntaryActionFile,
          voluntaryActivityDescription, voluntaryActivityTitle, website, websiteContainer,
          workingHoursEnd, workingHoursEndContainer, workingHoursStart, workingHoursStartContainer);
    }
    // Reached only through a break out of the labeled block. getResourceName turns the numeric id
    // into a name of the form package:type/entry, such as package:id/add_tags, so the message
    // names the missing layout id; it needs rootView's resources to resolve that id.
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the failure to the caller of bind or inflate; nothing in this class catches it, and
    // no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

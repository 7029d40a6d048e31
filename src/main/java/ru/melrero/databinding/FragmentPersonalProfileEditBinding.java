/*
 * Gives the profile-edit screen typed references to each view it needs, resolved once from an
 * inflated layout tree. inflate builds the tree from R.layout.fragment_personal_profile_edit,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every required id in
 * a fixed order, then either builds the holder through the private constructor or throws
 * NullPointerException naming the first id it could not find. Callers then read the public final
 * fields directly and use getRoot as the screen's content view. The object keeps no state beyond
 * these references, and none of them changes after construction.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.melrero.R;
import ru.melrero.core.MaskedEditText;

/**
 * ViewBinding itself asks only for getRoot; everything else here is a set of final fields a caller
 * reads directly, for example binding.profileEditInfoName.getText(). The constructor is private,
 * so an instance comes only from inflate or bind. Once built, no field is reassigned and no view
 * is looked up again, so a view that is later swapped into the tree under one of these ids is not
 * reflected here.
 */
public final class FragmentPersonalProfileEditBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot. bind gets it by casting
   * the View it receives to FrameLayout. The layout's outermost element must therefore be a
   * FrameLayout, or that cast throws ClassCastException, and it does so only after every child
   * lookup has already succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText profileEditAbout;

  /**
   * Inputs come in pairs: an edit text, and a TextInputLayout whose field name adds Container.
   * Bind looks the two up by separate ids, so they are independent references. Text is read from
   * the edit text, while the Material TextInputLayout API, which offers hint and error display, is
   * reached through the container.
   */
  @NonNull
  public final TextInputLayout profileEditAboutContainer;

  /**
   * Section titles and the action labels below are typed MaterialTextView, a TextView subclass.
   * Callers can therefore call setText or attach click listeners without a cast.
   */
  @NonNull
  public final MaterialTextView profileEditAboutTitle;

  /**
   * Typed as LinearLayout, so the ViewGroup API (addView, removeView, getChildCount) is available
   * on it directly. The binding guarantees only that the view exists, not anything about its
   * children.
   */
  @NonNull
  public final LinearLayout profileEditAdditionalContainer;

  /**
   * The foreign address and the four foreign passport fields that follow each have their own
   * TextInputLayout. That makes five independent input pairs, and bind requires all ten views.
   * Leaving any one out of the layout makes binding fail for the whole screen, not just for that
   * field.
   */
  @NonNull
  public final TextInputEditText profileEditAdditionalForeignAddress;

  @NonNull
  public final TextInputLayout profileEditAdditionalForeignAddressContainer;

  @NonNull
  public final TextInputEditText profileEditAdditionalForeignPassportBirthplace;

  @NonNull
  public final TextInputLayout profileEditAdditionalForeignPassportBirthplaceContainer;

  @NonNull
  public final TextInputEditText profileEditAdditionalForeignPassportExpirationDate;

  @NonNull
  public final TextInputLayout profileEditAdditionalForeignPassportExpirationDateContainer;

  @NonNull
  public final TextInputEditText profileEditAdditionalForeignPassportIssueDate;

  @NonNull
  public final TextInputLayout profileEditAdditionalForeignPassportIssueDateContainer;

  @NonNull
  public final TextInputEditText profileEditAdditionalForeignPassportNumber;

  @NonNull
  public final TextInputLayout profileEditAdditionalForeignPassportNumberContainer;

  /**
   * profileEditAdditionalPassportAdd, profileEditEducationsAdd, profileEditJobsAdd and
   * profileEditLanguagesAdd are all plain MaterialTextView references. Whatever they trigger is
   * wired by the caller through ordinary View listeners on these fields.
   */
  @NonNull
  public final MaterialTextView profileEditAdditionalPassportAdd;

  @NonNull
  public final TextInputEditText profileEditAdditionalPersonId;

  @NonNull
  public final TextInputLayout profileEditAdditionalPersonIdContainer;

  /**
   * Stored with its concrete type MaskedEditText from ru.melrero.core, so callers can use that
   * class's own methods without casting. In bind, the element with id
   * profile_edit_additional_snils must be that class or a subclass of it, otherwise the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final MaskedEditText profileEditAdditionalSnils;

  /**
   * Note that this container is a TextInputLayout even though the field inside it is a
   * MaskedEditText rather than a TextInputEditText. Only the view types declared here matter to
   * bind.
   */
  @NonNull
  public final TextInputLayout profileEditAdditionalSnilsContainer;

  @NonNull
  public final MaterialTextView profileEditAdditionalTitle;

  /**
   * Typed only as ImageView, so any image-loading code works through the standard setImage methods
   * on this reference.
   */
  @NonNull
  public final ImageView profileEditAvatar;

  @NonNull
  public final MaterialTextView profileEditAvatarEdit;

  /**
   * The contact inputs (country, email, phone, settlement) follow the edit-text-plus-container
   * pattern. The email input additionally has a separate profileEditContactsEmailChange text view,
   * looked up by its own id.
   */
  @NonNull
  public final TextInputEditText profileEditContactsCountry;

  @NonNull
  public final TextInputLayout profileEditContactsCountryContainer;

  @NonNull
  public final TextInputEditText profileEditContactsEmail;

  @NonNull
  public final MaterialTextView profileEditContactsEmailChange;

  @NonNull
  public final TextInputLayout profileEditContactsEmailContainer;

  @NonNull
  public final TextInputEditText profileEditContactsPhone;

  @NonNull
  public final TextInputLayout profileEditContactsPhoneContainer;

  @NonNull
  public final TextInputEditText profileEditContactsSettlement;

  @NonNull
  public final TextInputLayout profileEditContactsSettlementContainer;

  @NonNull
  public final MaterialTextView profileEditContactsTitle;

  @NonNull
  public final MaterialTextView profileEditEducationsAdd;

  /**
   * One of three LinearLayout list areas, with profileEditJobsContainer and
   * profileEditLanguagesContainer. Each sits beside an Add text view and a title. Children added
   * to them at run time are not tracked by this class.
   */
  @NonNull
  public final LinearLayout profileEditEducationsContainer;

  @NonNull
  public final TextInputEditText profileEditEducationsLevel;

  @NonNull
  public final TextInputLayout profileEditEducationsLevelContainer;

  @NonNull
  public final MaterialTextView profileEditEducationsTitle;

  @NonNull
  public final TextInputEditText profileEditInfoBirth;

  @NonNull
  public final TextInputLayout profileEditInfoBirthContainer;

  /**
   * profileEditInfoDriverLicenceCheck, profileEditInfoMedicalHistoryCheck,
   * profileEditInfoRussianCitizenshipCheck and profileEditInfoWithoutSecondNameCheck are the four
   * CheckBox fields. Each pairs with a LinearLayout whose name ends in Container. Reading
   * isChecked and changing the visibility of the surrounding row therefore go through two
   * different fields.
   */
  @NonNull
  public final CheckBox profileEditInfoDriverLicenceCheck;

  /**
   * A LinearLayout, not a TextInputLayout, unlike the containers of the text inputs. Code that
   * treats every Container field alike must account for the two types.
   */
  @NonNull
  public final LinearLayout profileEditInfoDriverLicenceContainer;

  @NonNull
  public final TextInputEditText profileEditInfoGender;

  @NonNull
  public final TextInputLayout profileEditInfoGenderContainer;

  @NonNull
  public final CheckBox profileEditInfoMedicalHistoryCheck;

  @NonNull
  public final LinearLayout profileEditInfoMedicalHistoryContainer;

  @NonNull
  public final TextInputEditText profileEditInfoName;

  @NonNull
  public final TextInputLayout profileEditInfoNameContainer;

  @NonNull
  public final TextInputEditText profileEditInfoOrganization;

  @NonNull
  public final TextInputLayout profileEditInfoOrganizationContainer;

  @NonNull
  public final CheckBox profileEditInfoRussianCitizenshipCheck;

  @NonNull
  public final LinearLayout profileEditInfoRussianCitizenshipContainer;

  @NonNull
  public final TextInputEditText profileEditInfoSecondName;

  @NonNull
  public final TextInputLayout profileEditInfoSecondNameContainer;

  @NonNull
  public final TextInputEditText profileEditInfoSurname;

  @NonNull
  public final TextInputLayout profileEditInfoSurnameContainer;

  /**
   * The id for this field is profile_edit_info_t_shirt_size. The binding name joins the
   * underscore-separated parts into camel case, which is why T and Shirt both appear capitalised.
   */
  @NonNull
  public final TextInputEditText profileEditInfoTShirtSize;

  @NonNull
  public final TextInputLayout profileEditInfoTShirtSizeContainer;

  @NonNull
  public final MaterialTextView profileEditInfoTitle;

  @NonNull
  public final TextInputEditText profileEditInfoTypeOfEmployment;

  @NonNull
  public final TextInputLayout profileEditInfoTypeOfEmploymentContainer;

  @NonNull
  public final CheckBox profileEditInfoWithoutSecondNameCheck;

  @NonNull
  public final LinearLayout profileEditInfoWithoutSecondNameContainer;

  @NonNull
  public final MaterialTextView profileEditJobsAdd;

  @NonNull
  public final LinearLayout profileEditJobsContainer;

  @NonNull
  public final MaterialTextView profileEditJobsTitle;

  @NonNull
  public final MaterialTextView profileEditLanguagesAdd;

  @NonNull
  public final LinearLayout profileEditLanguagesContainer;

  @NonNull
  public final MaterialTextView profileEditLanguagesTitle;

  @NonNull
  public final MaterialTextView profileEditPasswordChange;

  @NonNull
  public final MaterialTextView profileEditPasswordTitle;

  /**
   * Material CircularProgressIndicator. Callers can show or hide it with the standard show, hide
   * or setVisibility calls on this reference.
   */
  @NonNull
  public final CircularProgressIndicator profileEditProgress;

  @NonNull
  public final MaterialTextView profileEditRemoveAccount;

  /**
   * The three social inputs (Ok, Telegram, Vk) each have their own container and share one title,
   * profileEditSocialsTitle.
   */
  @NonNull
  public final TextInputEditText profileEditSocialsOk;

  @NonNull
  public final TextInputLayout profileEditSocialsOkContainer;

  @NonNull
  public final TextInputEditText profileEditSocialsTelegram;

  @NonNull
  public final TextInputLayout profileEditSocialsTelegramContainer;

  @NonNull
  public final MaterialTextView profileEditSocialsTitle;

  @NonNull
  public final TextInputEditText profileEditSocialsVk;

  @NonNull
  public final TextInputLayout profileEditSocialsVkContainer;

  /**
   * The only field whose id, R.id.scroll, lacks the profile_edit prefix. As a NestedScrollView, it
   * lets callers scroll programmatically, for example with smoothScrollTo, to bring a field into
   * view.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private, so bind is the only way in. The arguments are positional and many share a type:
   * swapping two TextInputEditText arguments here, or in the call inside bind, still compiles but
   * would silently cross-wire two fields. Adding a view means adding a field, a parameter, an
   * assignment, a lookup and an argument, each at matching positions.
   */
  private FragmentPersonalProfileEditBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText profileEditAbout,
      @NonNull TextInputLayout profileEditAboutContainer,
      @NonNull MaterialTextView profileEditAboutTitle,
      @NonNull LinearLayout profileEditAdditionalContainer,
      @NonNull TextInputEditText profileEditAdditionalForeignAddress,
      @NonNull TextInputLayout profileEditAdditionalForeignAddressContainer,
      @NonNull TextInputEditText profileEditAdditionalForeignPassportBirthplace,
      @NonNull TextInputLayout profileEditAdditionalForeignPassportBirthplaceContainer,
      @NonNull TextInputEditText profileEditAdditionalForeignPassportExpirationDate,
      @NonNull TextInputLayout profileEditAdditionalForeignPassportExpirationDateContainer,
      @NonNull TextInputEditText profileEditAdditionalForeignPassportIssueDate,
      @NonNull TextInputLayout profileEditAdditionalForeignPassportIssueDateContainer,
      @NonNull TextInputEditText profileEditAdditionalForeignPassportNumber,
      @NonNull TextInputLayout profileEditAdditionalForeignPassportNumberContainer,
      @NonNull MaterialTextView profileEditAdditionalPassportAdd,
      @NonNull TextInputEditText profileEditAdditionalPersonId,
      @NonNull TextInputLayout profileEditAdditionalPersonIdContainer,
      @NonNull MaskedEditText profileEditAdditionalSnils,
      @NonNull TextInputLayout profileEditAdditionalSnilsContainer,
      @NonNull MaterialTextView profileEditAdditionalTitle, @NonNull ImageView profileEditAvatar,
      @NonNull MaterialTextView profileEditAvatarEdit,
      @NonNull TextInputEditText profileEditContactsCountry,
      @NonNull TextInputLayout profileEditContactsCountryContainer,
      @NonNull TextInputEditText profileEditContactsEmail,
      @NonNull MaterialTextView profileEditContactsEmailChange,
      @NonNull TextInputLayout profileEditContactsEmailContainer,
      @NonNull TextInputEditText profileEditContactsPhone,
      @NonNull TextInputLayout profileEditContactsPhoneContainer,
      @NonNull TextInputEditText profileEditContactsSettlement,
      @NonNull TextInputLayout profileEditContactsSettlementContainer,
      @NonNull MaterialTextView profileEditContactsTitle,
      @NonNull MaterialTextView profileEditEducationsAdd,
      @NonNull LinearLayout profileEditEducationsContainer,
      @NonNull TextInputEditText profileEditEducationsLevel,
      @NonNull TextInputLayout profileEditEducationsLevelContainer,
      @NonNull MaterialTextView profileEditEducationsTitle,
      @NonNull TextInputEditText profileEditInfoBirth,
      @NonNull TextInputLayout profileEditInfoBirthContainer,
      @NonNull CheckBox profileEditInfoDriverLicenceCheck,
      @NonNull LinearLayout profileEditInfoDriverLicenceContainer,
      @NonNull TextInputEditText profileEditInfoGender,
      @NonNull TextInputLayout profileEditInfoGenderContainer,
      @NonNull CheckBox profileEditInfoMedicalHistoryCheck,
      @NonNull LinearLayout profileEditInfoMedicalHistoryContainer,
      @NonNull TextInputEditText profileEditInfoName,
      @NonNull TextInputLayout profileEditInfoNameContainer,
      @NonNull TextInputEditText profileEditInfoOrganization,
      @NonNull TextInputLayout profileEditInfoOrganizationContainer,
      @NonNull CheckBox profileEditInfoRussianCitizenshipCheck,
      @NonNull LinearLayout profileEditInfoRussianCitizenshipContainer,
      @NonNull TextInputEditText profileEditInfoSecondName,
      @NonNull TextInputLayout profileEditInfoSecondNameContainer,
      @NonNull TextInputEditText profileEditInfoSurname,
      @NonNull TextInputLayout profileEditInfoSurnameContainer,
      @NonNull TextInputEditText profileEditInfoTShirtSize,
      @NonNull TextInputLayout profileEditInfoTShirtSizeContainer,
      @NonNull MaterialTextView profileEditInfoTitle,
      @NonNull TextInputEditText profileEditInfoTypeOfEmployment,
      @NonNull TextInputLayout profileEditInfoTypeOfEmploymentContainer,
      @NonNull CheckBox profileEditInfoWithoutSecondNameCheck,
      @NonNull LinearLayout profileEditInfoWithoutSecondNameContainer,
      @NonNull MaterialTextView profileEditJobsAdd, @NonNull LinearLayout profileEditJobsContainer,
      @NonNull MaterialTextView profileEditJobsTitle,
      @NonNull MaterialTextView profileEditLanguagesAdd,
      @NonNull LinearLayout profileEditLanguagesContainer,
      @NonNull MaterialTextView profileEditLanguagesTitle,
      @NonNull MaterialTextView profileEditPasswordChange,
      @NonNull MaterialTextView profileEditPasswordTitle,
      @NonNull CircularProgressIndicator profileEditProgress,
      @NonNull MaterialTextView profileEditRemoveAccount,
      @NonNull TextInputEditText profileEditSocialsOk,
      @NonNull TextInputLayout profileEditSocialsOkContainer,
      @NonNull TextInputEditText profileEditSocialsTelegram,
      @NonNull TextInputLayout profileEditSocialsTelegramContainer,
      @NonNull MaterialTextView profileEditSocialsTitle,
      @NonNull TextInputEditText profileEditSocialsVk,
      @NonNull TextInputLayout profileEditSocialsVkContainer, @NonNull NestedScrollView scroll) {
    // Every parameter is stored unchanged in the field of the same name. Nothing here checks for
    // null, which relies on bind having already rejected missing views.
    this.rootView = rootView;
    this.profileEditAbout = profileEditAbout;
    this.profileEditAboutContainer = profileEditAboutContainer;
    this.profileEditAboutTitle = profileEditAboutTitle;
    this.profileEditAdditionalContainer = profileEditAdditionalContainer;
    this.profileEditAdditionalForeignAddress = profileEditAdditionalForeignAddress;
    this.profileEditAdditionalForeignAddressContainer = profileEditAdditionalForeignAddressContainer;
    this.profileEditAdditionalForeignPassportBirthplace = profileEditAdditionalForeignPassportBirthplace;
    this.profileEditAdditionalForeignPassportBirthplaceContainer = profileEditAdditionalForeignPassportBirthplaceContainer;
    this.profileEditAdditionalForeignPassportExpirationDate = profileEditAdditionalForeignPassportExpirationDate;
    this.profileEditAdditionalForeignPassportExpirationDateContainer = profileEditAdditionalForeignPassportExpirationDateContainer;
    this.profileEditAdditionalForeignPassportIssueDate = profileEditAdditionalForeignPassportIssueDate;
    this.profileEditAdditionalForeignPassportIssueDateContainer = profileEditAdditionalForeignPassportIssueDateContainer;
    this.profileEditAdditionalForeignPassportNumber = profileEditAdditionalForeignPassportNumber;
    this.profileEditAdditionalForeignPassportNumberContainer = profileEditAdditionalForeignPassportNumberContainer;
    this.profileEditAdditionalPassportAdd = profileEditAdditionalPassportAdd;
    this.profileEditAdditionalPersonId = profileEditAdditionalPersonId;
    this.profileEditAdditionalPersonIdContainer = profileEditAdditionalPersonIdContainer;
    this.profileEditAdditionalSnils = profileEditAdditionalSnils;
    this.profileEditAdditionalSnilsContainer = profileEditAdditionalSnilsContainer;
    this.profileEditAdditionalTitle = profileEditAdditionalTitle;
    this.profileEditAvatar = profileEditAvatar;
    this.profileEditAvatarEdit = profileEditAvatarEdit;
    this.profileEditContactsCountry = profileEditContactsCountry;
    this.profileEditContactsCountryContainer = profileEditContactsCountryContainer;
    this.profileEditContactsEmail = profileEditContactsEmail;
    this.profileEditContactsEmailChange = profileEditContactsEmailChange;
    this.profileEditContactsEmailContainer = profileEditContactsEmailContainer;
    this.profileEditContactsPhone = profileEditContactsPhone;
    this.profileEditContactsPhoneContainer = profileEditContactsPhoneContainer;
    this.profileEditContactsSettlement = profileEditContactsSettlement;
    this.profileEditContactsSettlementContainer = profileEditContactsSettlementContainer;
    this.profileEditContactsTitle = profileEditContactsTitle;
    this.profileEditEducationsAdd = profileEditEducationsAdd;
    this.profileEditEducationsContainer = profileEditEducationsContainer;
    this.profileEditEducationsLevel = profileEditEducationsLevel;
    this.profileEditEducationsLevelContainer = profileEditEducationsLevelContainer;
    this.profileEditEducationsTitle = profileEditEducationsTitle;
    this.profileEditInfoBirth = profileEditInfoBirth;
    this.profileEditInfoBirthContainer = profileEditInfoBirthContainer;
    this.profileEditInfoDriverLicenceCheck = profileEditInfoDriverLicenceCheck;
    this.profileEditInfoDriverLicenceContainer = profileEditInfoDriverLicenceContainer;
    this.profileEditInfoGender = profileEditInfoGender;
    this.profileEditInfoGenderContainer = profileEditInfoGenderContainer;
    this.profileEditInfoMedicalHistoryCheck = profileEditInfoMedicalHistoryCheck;
    this.profileEditInfoMedicalHistoryContainer = profileEditInfoMedicalHistoryContainer;
    this.profileEditInfoName = profileEditInfoName;
    this.profileEditInfoNameContainer = profileEditInfoNameContainer;
    this.profileEditInfoOrganization = profileEditInfoOrganization;
    this.profileEditInfoOrganizationContainer = profileEditInfoOrganizationContainer;
    this.profileEditInfoRussianCitizenshipCheck = profileEditInfoRussianCitizenshipCheck;
    this.profileEditInfoRussianCitizenshipContainer = profileEditInfoRussianCitizenshipContainer;
    this.profileEditInfoSecondName = profileEditInfoSecondName;
    this.profileEditInfoSecondNameContainer = profileEditInfoSecondNameContainer;
    this.profileEditInfoSurname = profileEditInfoSurname;
    this.profileEditInfoSurnameContainer = profileEditInfoSurnameContainer;
    this.profileEditInfoTShirtSize = profileEditInfoTShirtSize;
    this.profileEditInfoTShirtSizeContainer = profileEditInfoTShirtSizeContainer;
    this.profileEditInfoTitle = profileEditInfoTitle;
    this.profileEditInfoTypeOfEmployment = profileEditInfoTypeOfEmployment;
    this.profileEditInfoTypeOfEmploymentContainer = profileEditInfoTypeOfEmploymentContainer;
    this.profileEditInfoWithoutSecondNameCheck = profileEditInfoWithoutSecondNameCheck;
    this.profileEditInfoWithoutSecondNameContainer = profileEditInfoWithoutSecondNameContainer;
    this.profileEditJobsAdd = profileEditJobsAdd;
    this.profileEditJobsContainer = profileEditJobsContainer;
    this.profileEditJobsTitle = profileEditJobsTitle;
    this.profileEditLanguagesAdd = profileEditLanguagesAdd;
    this.profileEditLanguagesContainer = profileEditLanguagesContainer;
    this.profileEditLanguagesTitle = profileEditLanguagesTitle;
    this.profileEditPasswordChange = profileEditPasswordChange;
    this.profileEditPasswordTitle = profileEditPasswordTitle;
    this.profileEditProgress = profileEditProgress;
    this.profileEditRemoveAccount = profileEditRemoveAccount;
    this.profileEditSocialsOk = profileEditSocialsOk;
    this.profileEditSocialsOkContainer = profileEditSocialsOkContainer;
    this.profileEditSocialsTelegram = profileEditSocialsTelegram;
    this.profileEditSocialsTelegramContainer = profileEditSocialsTelegramContainer;
    this.profileEditSocialsTitle = profileEditSocialsTitle;
    this.profileEditSocialsVk = profileEditSocialsVk;
    this.profileEditSocialsVkContainer = profileEditSocialsVkContainer;
    this.scroll = scroll;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to FrameLayout. A Java override may
   * return a subtype, so callers of this class get the concrete type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received. Attaching it to a window or a parent, as a fragment
    // does when it returns this view, does not change which instance this holder refers to.
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent at hand. The tree is created detached, so the
   * caller must attach getRoot() itself, for example by returning it as a fragment's view.
   */
  @NonNull
  public static FragmentPersonalProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater cannot build layout params for the root from a
    // parent. The root's layout_width and layout_height attributes then stay without
    // parent-specific params until the root is attached somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called directly. When attachToParent is false, parent may be null, or it may be given
   * only so the root receives layout params suited to it.
   */
  @NonNull
  public static FragmentPersonalProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With
    // attachToRoot true, LayoutInflater.inflate would return the parent rather than the layout's
    // own root, and bind needs the layout's root. Supplying parent here still lets the inflater
    // generate matching layout params.
    View root = inflater.inflate(R.layout.fragment_personal_profile_edit, parent, false);
    // Attaching happens only after inflation, so the view added to parent is exactly the root that
    // bind will search and wrap.
    if (attachToParent) {
      // addView uses the layout params set during inflation, which come from parent itself because
      // it was passed to inflate above.
      parent.addView(root);
    }
    // Any missing view makes bind throw after the root may already have been added to parent. In
    // that case the caller gets an exception with the view still attached.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, for example a view a fragment received or one inflated
   * elsewhere, not only on output from inflate. It performs every lookup before constructing
   * anything, so a returned instance always has all fields set. On failure, the exception names
   * the first missing id in the order below.
   */
  @NonNull
  public static FragmentPersonalProfileEditBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives a break. After a failed lookup it
    // still holds the id that failed, and the message built at the end reads it.
    int id;
    // A labelled block used as a single exit for failures. Every null check below leaves through
    // break missingId, skipping the return and falling through to the exception. Only the path on
    // which all lookups succeed reaches the return inside the block.
    missingId: {
      // id is updated before each lookup, never after. If the lookup on the next line fails, id
      // already names the view that is missing.
      id = R.id.profile_edit_about;
      // findChildViewById searches below rootView, so a view nested at any depth inside the layout
      // is found. It is generic in its return type, so the cast to TextInputEditText is applied at
      // this assignment. If the view exists with an incompatible type, the result is a
      // ClassCastException here, not a null and a break.
      TextInputEditText profileEditAbout = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this id. The lookups stop at the first such miss, so
      // later ids are never checked and only one missing id is ever reported.
      if (profileEditAbout == null) {
        break missingId;
      }

      // Same pattern as above: set id, look the view up, break on null. Each later block differs
      // only in the id and the declared type, and the declared type is what the layout element
      // must match.
      id = R.id.profile_edit_about_container;
      TextInputLayout profileEditAboutContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_about_title;
      MaterialTextView profileEditAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAboutTitle == null) {
        break missingId;
      }

      // A LinearLayout lookup. If the element with this id is some other ViewGroup, such as a
      // FrameLayout, the assignment throws ClassCastException instead of reporting a missing id.
      id = R.id.profile_edit_additional_container;
      LinearLayout profileEditAdditionalContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_address;
      TextInputEditText profileEditAdditionalForeignAddress = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignAddress == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_address_container;
      TextInputLayout profileEditAdditionalForeignAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignAddressContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_passport_birthplace;
      TextInputEditText profileEditAdditionalForeignPassportBirthplace = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignPassportBirthplace == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_passport_birthplace_container;
      TextInputLayout profileEditAdditionalForeignPassportBirthplaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignPassportBirthplaceContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_passport_expiration_date;
      TextInputEditText profileEditAdditionalForeignPassportExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignPassportExpirationDate == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_passport_expiration_date_container;
      TextInputLayout profileEditAdditionalForeignPassportExpirationDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignPassportExpirationDateContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_passport_issue_date;
      TextInputEditText profileEditAdditionalForeignPassportIssueDate = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignPassportIssueDate == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_passport_issue_date_container;
      TextInputLayout profileEditAdditionalForeignPassportIssueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignPassportIssueDateContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_passport_number;
      TextInputEditText profileEditAdditionalForeignPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignPassportNumber == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_foreign_passport_number_container;
      TextInputLayout profileEditAdditionalForeignPassportNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalForeignPassportNumberContainer == null) {
        break missingId;
      }

      // Worked case: if a layout lacked profile_edit_additional_passport_add, every lookup above
      // would succeed. id would then become R.id.profile_edit_additional_passport_add, the result
      // would be null, and the break would leave the block. The exception would then name that id,
      // and none of the ids after it would be checked.
      id = R.id.profile_edit_additional_passport_add;
      MaterialTextView profileEditAdditionalPassportAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalPassportAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_person_id;
      TextInputEditText profileEditAdditionalPersonId = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalPersonId == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_person_id_container;
      TextInputLayout profileEditAdditionalPersonIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalPersonIdContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_snils;
      // The declared type, MaskedEditText, is what gives the field its concrete type. A plain
      // EditText or TextInputEditText under this id would fail the assignment with
      // ClassCastException.
      MaskedEditText profileEditAdditionalSnils = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalSnils == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_snils_container;
      TextInputLayout profileEditAdditionalSnilsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalSnilsContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_additional_title;
      MaterialTextView profileEditAdditionalTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAdditionalTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_avatar;
      ImageView profileEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAvatar == null) {
        break missingId;
      }

      id = R.id.profile_edit_avatar_edit;
      MaterialTextView profileEditAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (profileEditAvatarEdit == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_country;
      TextInputEditText profileEditContactsCountry = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsCountry == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_country_container;
      TextInputLayout profileEditContactsCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsCountryContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_email;
      TextInputEditText profileEditContactsEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsEmail == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_email_change;
      MaterialTextView profileEditContactsEmailChange = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsEmailChange == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_email_container;
      TextInputLayout profileEditContactsEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsEmailContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_phone;
      TextInputEditText profileEditContactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsPhone == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_phone_container;
      TextInputLayout profileEditContactsPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsPhoneContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_settlement;
      TextInputEditText profileEditContactsSettlement = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsSettlement == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_settlement_container;
      TextInputLayout profileEditContactsSettlementContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsSettlementContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_contacts_title;
      MaterialTextView profileEditContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditContactsTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_educations_add;
      MaterialTextView profileEditEducationsAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationsAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_educations_container;
      LinearLayout profileEditEducationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationsContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_educations_level;
      TextInputEditText profileEditEducationsLevel = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationsLevel == null) {
        break missingId;
      }

      id = R.id.profile_edit_educations_level_container;
      TextInputLayout profileEditEducationsLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationsLevelContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_educations_title;
      MaterialTextView profileEditEducationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditEducationsTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_birth;
      TextInputEditText profileEditInfoBirth = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoBirth == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_birth_container;
      TextInputLayout profileEditInfoBirthContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoBirthContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_driver_licence_check;
      // CheckBox lookups follow the same rule. The element with this id must be a CheckBox or a
      // subclass of it, otherwise the assignment fails rather than returning null.
      CheckBox profileEditInfoDriverLicenceCheck = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoDriverLicenceCheck == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_driver_licence_container;
      LinearLayout profileEditInfoDriverLicenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoDriverLicenceContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_gender;
      TextInputEditText profileEditInfoGender = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoGender == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_gender_container;
      TextInputLayout profileEditInfoGenderContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoGenderContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_medical_history_check;
      CheckBox profileEditInfoMedicalHistoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoMedicalHistoryCheck == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_medical_history_container;
      LinearLayout profileEditInfoMedicalHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoMedicalHistoryContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_name;
      TextInputEditText profileEditInfoName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoName == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_name_container;
      TextInputLayout profileEditInfoNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoNameContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_organization;
      TextInputEditText profileEditInfoOrganization = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoOrganization == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_organization_container;
      TextInputLayout profileEditInfoOrganizationContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoOrganizationContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_russian_citizenship_check;
      CheckBox profileEditInfoRussianCitizenshipCheck = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoRussianCitizenshipCheck == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_russian_citizenship_container;
      LinearLayout profileEditInfoRussianCitizenshipContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoRussianCitizenshipContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_second_name;
      TextInputEditText profileEditInfoSecondName = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoSecondName == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_second_name_container;
      TextInputLayout profileEditInfoSecondNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoSecondNameContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_surname;
      TextInputEditText profileEditInfoSurname = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoSurname == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_surname_container;
      TextInputLayout profileEditInfoSurnameContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoSurnameContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_t_shirt_size;
      TextInputEditText profileEditInfoTShirtSize = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoTShirtSize == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_t_shirt_size_container;
      TextInputLayout profileEditInfoTShirtSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoTShirtSizeContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_title;
      MaterialTextView profileEditInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_type_of_employment;
      TextInputEditText profileEditInfoTypeOfEmployment = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoTypeOfEmployment == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_type_of_employment_container;
      TextInputLayout profileEditInfoTypeOfEmploymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoTypeOfEmploymentContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_without_second_name_check;
      CheckBox profileEditInfoWithoutSecondNameCheck = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoWithoutSecondNameCheck == null) {
        break missingId;
      }

      id = R.id.profile_edit_info_without_second_name_container;
      LinearLayout profileEditInfoWithoutSecondNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditInfoWithoutSecondNameContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_jobs_add;
      MaterialTextView profileEditJobsAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditJobsAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_jobs_container;
      LinearLayout profileEditJobsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditJobsContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_jobs_title;
      MaterialTextView profileEditJobsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditJobsTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_languages_add;
      MaterialTextView profileEditLanguagesAdd = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLanguagesAdd == null) {
        break missingId;
      }

      id = R.id.profile_edit_languages_container;
      LinearLayout profileEditLanguagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLanguagesContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_languages_title;
      MaterialTextView profileEditLanguagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditLanguagesTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_change;
      MaterialTextView profileEditPasswordChange = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordChange == null) {
        break missingId;
      }

      id = R.id.profile_edit_password_title;
      MaterialTextView profileEditPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditPasswordTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_progress;
      // The progress indicator is required like every other view. A layout that drops it fails
      // binding with this id in the message, even though no other view depends on it.
      CircularProgressIndicator profileEditProgress = ViewBindings.findChildViewById(rootView, id);
      if (profileEditProgress == null) {
        break missingId;
      }

      id = R.id.profile_edit_remove_account;
      MaterialTextView profileEditRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (profileEditRemoveAccount == null) {
        break missingId;
      }

      id = R.id.profile_edit_socials_ok;
      TextInputEditText profileEditSocialsOk = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSocialsOk == null) {
        break missingId;
      }

      id = R.id.profile_edit_socials_ok_container;
      TextInputLayout profileEditSocialsOkContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSocialsOkContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_socials_telegram;
      TextInputEditText profileEditSocialsTelegram = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSocialsTelegram == null) {
        break missingId;
      }

      id = R.id.profile_edit_socials_telegram_container;
      TextInputLayout profileEditSocialsTelegramContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSocialsTelegramContainer == null) {
        break missingId;
      }

      id = R.id.profile_edit_socials_title;
      MaterialTextView profileEditSocialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSocialsTitle == null) {
        break missingId;
      }

      id = R.id.profile_edit_socials_vk;
      TextInputEditText profileEditSocialsVk = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSocialsVk == null) {
        break missingId;
      }

      id = R.id.profile_edit_socials_vk_container;
      TextInputLayout profileEditSocialsVkContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileEditSocialsVkContainer == null) {
        break missingId;
      }

      // Last in the lookup order, so a missing scroll view is reported only when every
      // profile_edit view above has been found.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast to FrameLayout happens here,
      // after all child lookups, so a wrong root type shows up as ClassCastException only once the
      // children are known to be present. The argument order must match the constructor's
      // parameter order exactly.
      return new FragmentPersonalProfileEditBinding((FrameLayout) rootView, profileEditAbout,
          profileEditAboutContainer, profileEditAboutTitle, profileEditAdditionalContainer,
          profileEditAdditionalForeignAddress, profileEditAdditionalForeignAddressContainer,
          profileEditAdditionalForeignPassportBirthplace, profileEditAdditionalForeignPassportBirthplaceContainer,
          profileEditAdditionalForeignPassportExpirationDate, profileEditAdditionalForeignPassportExpirationDateContainer,
          profileEditAdditionalForeignPassportIssueDate, profileEditAdditionalForeignPassportIssueDateContainer,
          profileEditAdditionalForeignPassportNumber, profileEditAdditionalForeignPassportNumberContainer,
          profileEditAdditionalPassportAdd, profileEditAdditionalPersonId,
          profileEditAdditionalPersonIdContainer, profileEditAdditionalSnils,
          profileEditAdditionalSnilsContainer, profileEditAdditionalTitle, profileEditAvatar,
          profileEditAvatarEdit, profileEditContactsCountry, profileEditContactsCountryContainer,
          profileEditContactsEmail, profileEditContactsEmailChange, profileEditContactsEmailContainer,
          profileEditContactsPhone, profileEditContactsPhoneContainer, profileEditContactsSettlement,
          profileEditContactsSettlementContainer, profileEditContactsTitle, profileEditEducationsAdd,
          profileEditEducationsContainer, profileEditEducationsLevel, profileEditEducationsLevelContainer,
          profileEditEducationsTitle, profileEditInfoBirth, profileEditInfoBirthContainer,
          profileEditInfoDriverLicenceCheck, profileEditInfoDriverLicenceContainer,
          profileEditInfoGender, profileEditInfoGenderContainer, profileEditInfoMedicalHistoryCheck,
          profileEditInfoMedicalHistoryContainer, profileEditInfoName, profileEditInfoNameContainer,
          profileEditInfoOrganization, profileEditInfoOrganizationContainer,
          profileEditInfoRussianCitizenshipCheck, profileEditInfoRussianCitizenshipContainer,
          profileEditInfoSecondName, profileEditInfoSecondNameContainer, profileEditInfoSurname,
          profileEditInfoSurnameContainer, profileEditInfoTShirtSize,
          profileEditInfoTShirtSizeContainer, profileEditInfoTitle, profileEditInfoTypeOfEmployment,
          profileEditInfoTypeOfEmploymentContainer, profileEditInfoWithoutSecondNameCheck,
          profileEditInfoWithoutSecondNameContainer, profileEditJobsAdd, profileEditJobsContainer,
          profileEditJobsTitle, profileEditLanguagesAdd, profileEditLanguagesContainer,
          profileEditLanguagesTitle, profileEditPasswordChange, profileEditPasswordTitle,
          profileEditProgress, profileEditRemoveAccount, profileEditSocialsOk,
          profileEditSocialsOkContainer, profileEditSocialsTelegram, profileEditSocialsTelegramContainer,
          profileEditSocialsTitle, profileEditSocialsVk, profileEditSocialsVkContainer, scroll);
    }
    // Reached only through a break, with id holding the id of the first view not found.
    // getResourceName returns the full name, in the form package:id/entry, so the message
    // identifies the exact layout id. It needs rootView's Resources, which is why the id is
    // resolved here and not at the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals failure with NullPointerException and a message that names the id. Nothing has been
    // constructed at this point, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

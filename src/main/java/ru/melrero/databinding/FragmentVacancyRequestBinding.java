/*
 * Turns the fragment_vacancy_request layout into one object that holds typed, non-null references
 * to its views, so callers reach each widget through a field instead of repeating ID lookups.
 * Control enters through either inflate overload, which inflates the layout, may add it to a
 * parent, and then hands the root to bind; bind can also be called directly on a root that was
 * inflated elsewhere. bind looks up every required ID beneath the root in a fixed order. It stops
 * at the first ID it cannot find and throws a NullPointerException that names it; otherwise it
 * passes every found view to the private constructor. The instance keeps no state beyond those
 * final references, and getRoot returns the root that bind was given, cast to ConstraintLayout.
 */
package ru.melrero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import ru.melrero.R;
import ru.melrero.core.MaskedEditText;
import ru.melrero.core.custom.PhoneInputEditText;

/**
 * View binding for the vacancy request fragment layout.
 */
public final class FragmentVacancyRequestBinding implements ViewBinding {
    /**
     * Root of the bound tree; it is private and reached only through getRoot. bind fills it by
     * casting the view it received, and that cast runs only after every lookup has succeeded. So a
     * root that is not a ConstraintLayout fails with ClassCastException at the very end of bind,
     * and no instance is ever created.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.vacancy_request_calendar and typed as the MaterialCalendarView from the
     * prolificinteractive library. It is the first ID bind checks, so a layout that lacks it
     * reports this ID even when other views are also missing.
     */
    @NonNull
    public final MaterialCalendarView vacancyRequestCalendar;

    /**
     * Bound to R.id.vacancy_request_content. It is held as a NestedScrollView, so callers can use
     * scrolling methods such as smoothScrollTo without casting.
     */
    @NonNull
    public final NestedScrollView vacancyRequestContent;

    /**
     * Bound to R.id.vacancy_request_fields, a RecyclerView. Do not confuse it with
     * vacancyRequestFieldsContainer, a LinearLayout under its own ID, or with
     * vacancyRequestTextFieldsContainer, the second RecyclerView in this binding.
     */
    @NonNull
    public final RecyclerView vacancyRequestFields;

    /**
     * Bound to R.id.vacancy_request_fields_actual_address. Its group follows the pattern also used
     * for birth, gender, phone and settlement: an edit field, a LinearLayout named Container, a
     * TextInputLayout named InputContainer, a Subtitle and a Title.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsActualAddress;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_actual_address_container. In this group
     * the Container suffix means LinearLayout and InputContainer means TextInputLayout. The
     * passport and foreign-passport groups instead use Container for the TextInputLayout.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsActualAddressContainer;

    /**
     * Bound to R.id.vacancy_request_fields_actual_address_input_container. Because it is typed as
     * TextInputLayout, Material methods such as setError and setHint can be called on it without a
     * cast.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsActualAddressInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_actual_address_subtitle. bind requires it even though
     * it only shows text, so removing it from the layout makes the whole binding fail.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsActualAddressSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_actual_address_title. Like every field here it is
     * non-null once the constructor has run, so callers need no null check.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsActualAddressTitle;

    /**
     * Bound to R.id.vacancy_request_fields_birth. bind casts whatever view carries this ID to
     * TextInputEditText, so a plain EditText under the same ID fails with ClassCastException
     * rather than with the missing-view error.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsBirth;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_birth_container; it is the Container
     * member of the birth group.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsBirthContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_birth_input_container. It is a
     * separate object from the TextInputEditText bound to vacancy_request_fields_birth, so state
     * set on one is not set on the other.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsBirthInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_birth_subtitle and checked before the birth title,
     * because bind tests IDs in the sorted order of their names.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsBirthSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_birth_title, a MaterialTextView that bind requires like
     * every other field.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsBirthTitle;

    /**
     * Bound to R.id.vacancy_request_fields_contact_add. It is typed as MaterialTextView, not as a
     * button, so any click handling set on it goes through the generic View listener methods.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsContactAdd;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_contact_container. bind checks its ID
     * after vacancy_request_fields_contact_add because contact_add sorts before contact_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsContactContainer;

    /**
     * Bound to R.id.vacancy_request_fields_contact_subtitle, a MaterialTextView that must be
     * present for bind to succeed.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsContactSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_contact_title, a MaterialTextView that must be present
     * for bind to succeed.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsContactTitle;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_container. It is distinct from
     * vacancyRequestFields, which is a RecyclerView under vacancy_request_fields; the two IDs
     * differ only by the container suffix.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsContainer;

    /**
     * Bound to R.id.vacancy_request_fields_driver_licence_check. As a MaterialCheckBox it exposes
     * isChecked and setChecked directly.
     */
    @NonNull
    public final MaterialCheckBox vacancyRequestFieldsDriverLicenceCheck;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_driver_licence_container. This group has
     * no text input, so it has no InputContainer member.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsDriverLicenceContainer;

    /**
     * Bound to R.id.vacancy_request_fields_driver_licence_subtitle; a MaterialTextView required by
     * bind.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsDriverLicenceSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_driver_licence_title; a MaterialTextView required by
     * bind.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsDriverLicenceTitle;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_education_container. It is separate from
     * vacancyRequestFieldsEducations and from the education-level container; all three are
     * LinearLayouts under different IDs.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsEducationContainer;

    /**
     * Bound to R.id.vacancy_request_fields_education_level and typed as TextInputEditText.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsEducationLevel;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_education_level_container; it is the
     * Container member of the education-level group.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsEducationLevelContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_education_level_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsEducationLevelInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_education_level_subtitle. It is not the same view as
     * vacancyRequestFieldsEducationSubtitle, which has its own ID without the level part.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsEducationLevelSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_education_level_title; it is separate from
     * vacancyRequestFieldsEducationTitle.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsEducationLevelTitle;

    /**
     * Bound to R.id.vacancy_request_fields_education_subtitle. bind checks it after every
     * education_level ID, because education_level sorts before education_subtitle.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsEducationSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_education_title, a MaterialTextView required by bind.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsEducationTitle;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_educations. Its ID differs from the
     * education_ IDs only by the letter s, so take care when choosing between them.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsEducations;

    /**
     * Bound to R.id.vacancy_request_fields_educations_add and typed as MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsEducationsAdd;

    /**
     * Bound to R.id.vacancy_request_fields_foreign_address. This group has no subtitle or title
     * member; it has only the edit field and its container.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsForeignAddress;

    /**
     * Bound to R.id.vacancy_request_fields_foreign_address_container. Unlike the actual-address
     * Container, this one is a TextInputLayout, so holding it as a LinearLayout would throw
     * ClassCastException in bind.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsForeignAddressContainer;

    /**
     * Bound to R.id.vacancy_request_fields_foreign_passport_birthplace. Note that the foreign
     * passport writes birthplace as one word, while the passport field uses birth_place.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsForeignPassportBirthplace;

    /**
     * A TextInputLayout bound to
     * R.id.vacancy_request_fields_foreign_passport_birthplace_container; here the Container suffix
     * names the input layout itself.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsForeignPassportBirthplaceContainer;

    /**
     * Bound to R.id.vacancy_request_fields_foreign_passport_expiration_date. It is typed as a
     * plain TextInputEditText, so bind imposes no date format on it.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsForeignPassportExpirationDate;

    /**
     * A TextInputLayout bound to
     * R.id.vacancy_request_fields_foreign_passport_expiration_date_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsForeignPassportExpirationDateContainer;

    /**
     * Bound to R.id.vacancy_request_fields_foreign_passport_issue_date, a TextInputEditText that
     * bind checks after the expiration-date pair.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsForeignPassportIssueDate;

    /**
     * A TextInputLayout bound to
     * R.id.vacancy_request_fields_foreign_passport_issue_date_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsForeignPassportIssueDateContainer;

    /**
     * Bound to R.id.vacancy_request_fields_foreign_passport_number. It is separate from
     * vacancyRequestFieldsPassportNumber, which is checked much later under its own ID.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsForeignPassportNumber;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_foreign_passport_number_container. It
     * is the last foreign-passport ID that bind checks.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsForeignPassportNumberContainer;

    /**
     * Bound to R.id.vacancy_request_fields_gender. It is typed as TextInputEditText rather than a
     * choice widget, so its value is read as text.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsGender;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_gender_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsGenderContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_gender_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsGenderInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_gender_subtitle, a MaterialTextView required by bind.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsGenderSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_gender_title, a MaterialTextView required by bind.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsGenderTitle;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_job_container. Its group has no edit
     * field of its own, only this container, a subtitle, a title and the jobs list with its add
     * control.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsJobContainer;

    /**
     * Bound to R.id.vacancy_request_fields_job_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsJobSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_job_title. bind checks it before
     * vacancy_request_fields_jobs because job_ sorts before jobs.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsJobTitle;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_jobs. It is separate from
     * vacancyRequestFieldsJobContainer even though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsJobs;

    /**
     * Bound to R.id.vacancy_request_fields_jobs_add, a MaterialTextView rather than a button type.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsJobsAdd;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_languages. It is checked before
     * vacancy_request_fields_languages_container, because a shorter name that is a prefix of
     * another sorts first.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsLanguages;

    /**
     * Bound to R.id.vacancy_request_fields_languages_add, a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsLanguagesAdd;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_languages_container; it is the second
     * LinearLayout of the languages group, alongside vacancyRequestFieldsLanguages.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsLanguagesContainer;

    /**
     * Bound to R.id.vacancy_request_fields_languages_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsLanguagesSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_languages_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsLanguagesTitle;

    /**
     * Bound to R.id.vacancy_request_fields_motivation_letter and typed as TextInputEditText. bind
     * sets no line or length limits on it.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsMotivationLetter;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_motivation_letter_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsMotivationLetterContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_motivation_letter_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsMotivationLetterInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_motivation_letter_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsMotivationLetterSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_motivation_letter_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsMotivationLetterTitle;

    /**
     * Bound to R.id.vacancy_request_fields_passport_address. It opens the passport group, in which
     * every edit field is paired with a TextInputLayout named Container.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsPassportAddress;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_passport_address_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPassportAddressContainer;

    /**
     * Bound to R.id.vacancy_request_fields_passport_birth_place, spelled with two words, unlike
     * the foreign-passport birthplace ID.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsPassportBirthPlace;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_passport_birth_place_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPassportBirthPlaceContainer;

    /**
     * Bound to R.id.vacancy_request_fields_passport_container. It is the only LinearLayout in the
     * passport group; each other Container there is a TextInputLayout.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsPassportContainer;

    /**
     * Bound to R.id.vacancy_request_fields_passport_date, a plain TextInputEditText with no
     * date-specific type.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsPassportDate;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_passport_date_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPassportDateContainer;

    /**
     * Bound to R.id.vacancy_request_fields_passport_number, a TextInputEditText.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsPassportNumber;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_passport_number_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPassportNumberContainer;

    /**
     * Bound to R.id.vacancy_request_fields_passport_organization, a TextInputEditText. It is
     * separate from the organization code field that follows.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsPassportOrganization;

    /**
     * Bound to R.id.vacancy_request_fields_passport_organization_code. This is the only field
     * typed as the project's MaskedEditText, so the layout must declare exactly that class under
     * this ID for bind's cast to pass.
     */
    @NonNull
    public final MaskedEditText vacancyRequestFieldsPassportOrganizationCode;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_passport_organization_code_container.
     * bind checks it before the plain organization container, because code_container sorts before
     * container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPassportOrganizationCodeContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_passport_organization_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPassportOrganizationContainer;

    /**
     * Bound to R.id.vacancy_request_fields_passport_series, a TextInputEditText.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsPassportSeries;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_passport_series_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPassportSeriesContainer;

    /**
     * Bound to R.id.vacancy_request_fields_passport_subtitle, a MaterialTextView that bind
     * requires.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsPassportSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_passport_title. It is the last passport ID checked.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsPassportTitle;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_person_name_container. It is the one
     * LinearLayout in the person-name group.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsPersonNameContainer;

    /**
     * Bound to R.id.vacancy_request_fields_person_name_name, the first of the group's two
     * TextInputEditText fields.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsPersonNameName;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_person_name_name_container. Here, as
     * in the passport group, Container means the input layout.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPersonNameNameContainer;

    /**
     * Bound to R.id.vacancy_request_fields_person_name_subtitle. bind checks it between the name
     * and surname pairs, because subtitle sorts before surname.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsPersonNameSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_person_name_surname, the second TextInputEditText of
     * the person-name group.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsPersonNameSurname;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_person_name_surname_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPersonNameSurnameContainer;

    /**
     * Bound to R.id.vacancy_request_fields_person_name_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsPersonNameTitle;

    /**
     * Bound to R.id.vacancy_request_fields_phone and typed as the project's PhoneInputEditText. A
     * layout that declares a different class under this ID fails bind's cast with
     * ClassCastException.
     */
    @NonNull
    public final PhoneInputEditText vacancyRequestFieldsPhone;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_phone_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsPhoneContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_phone_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsPhoneInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_phone_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsPhoneSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_phone_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsPhoneTitle;

    /**
     * Bound to R.id.vacancy_request_fields_settlement, a TextInputEditText in the standard
     * five-view group.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsSettlement;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_settlement_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsSettlementContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_settlement_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsSettlementInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_settlement_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSettlementSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_settlement_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSettlementTitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_facebook. It begins the run of social groups,
     * each with the same five members under IDs that share the social_ prefix.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsSocialFacebook;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_social_facebook_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsSocialFacebookContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_social_facebook_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsSocialFacebookInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_social_facebook_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialFacebookSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_facebook_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialFacebookTitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_instagram, a TextInputEditText.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsSocialInstagram;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_social_instagram_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsSocialInstagramContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_social_instagram_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsSocialInstagramInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_social_instagram_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialInstagramSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_instagram_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialInstagramTitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_ok, a TextInputEditText. The name is used here
     * exactly as the ID spells it.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsSocialOk;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_social_ok_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsSocialOkContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_social_ok_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsSocialOkInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_social_ok_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialOkSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_ok_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialOkTitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_telegram, a TextInputEditText.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsSocialTelegram;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_social_telegram_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsSocialTelegramContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_social_telegram_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsSocialTelegramInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_social_telegram_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialTelegramSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_telegram_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialTelegramTitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_vk, a TextInputEditText. The name is used
     * exactly as the ID spells it.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsSocialVk;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_social_vk_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsSocialVkContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_social_vk_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsSocialVkInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_social_vk_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialVkSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_vk_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialVkTitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_youtube, the last social TextInputEditText that
     * bind checks.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsSocialYoutube;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_social_youtube_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsSocialYoutubeContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_social_youtube_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsSocialYoutubeInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_social_youtube_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialYoutubeSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_social_youtube_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsSocialYoutubeTitle;

    /**
     * Bound to R.id.vacancy_request_fields_t_shirt_size. It is a free-text TextInputEditText, so
     * bind places no limit on what can be typed into it.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsTShirtSize;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_t_shirt_size_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsTShirtSizeContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_t_shirt_size_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsTShirtSizeInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_t_shirt_size_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsTShirtSizeSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_t_shirt_size_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsTShirtSizeTitle;

    /**
     * Bound to R.id.vacancy_request_fields_type_of_employment, a TextInputEditText. bind checks it
     * after the t_shirt_size group, because t_ sorts before ty.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsTypeOfEmployment;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_type_of_employment_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsTypeOfEmploymentContainer;

    /**
     * A TextInputLayout bound to R.id.vacancy_request_fields_type_of_employment_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsTypeOfEmploymentInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_type_of_employment_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsTypeOfEmploymentSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_type_of_employment_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsTypeOfEmploymentTitle;

    /**
     * Bound to R.id.vacancy_request_fields_volunteer_organization. It is the last of the fields_
     * IDs in bind's order.
     */
    @NonNull
    public final TextInputEditText vacancyRequestFieldsVolunteerOrganization;

    /**
     * A LinearLayout bound to R.id.vacancy_request_fields_volunteer_organization_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestFieldsVolunteerOrganizationContainer;

    /**
     * A TextInputLayout bound to
     * R.id.vacancy_request_fields_volunteer_organization_input_container.
     */
    @NonNull
    public final TextInputLayout vacancyRequestFieldsVolunteerOrganizationInputContainer;

    /**
     * Bound to R.id.vacancy_request_fields_volunteer_organization_subtitle; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsVolunteerOrganizationSubtitle;

    /**
     * Bound to R.id.vacancy_request_fields_volunteer_organization_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestFieldsVolunteerOrganizationTitle;

    /**
     * Bound to R.id.vacancy_request_offer, a MaterialTextView. It is distinct from the offer
     * checkbox and the offer container, which have their own IDs.
     */
    @NonNull
    public final MaterialTextView vacancyRequestOffer;

    /**
     * Bound to R.id.vacancy_request_offer_checkbox. As a MaterialCheckBox it reports its state
     * through isChecked.
     */
    @NonNull
    public final MaterialCheckBox vacancyRequestOfferCheckbox;

    /**
     * A LinearLayout bound to R.id.vacancy_request_offer_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestOfferContainer;

    /**
     * Bound to R.id.vacancy_request_participant_message; a MaterialTextView that bind requires.
     */
    @NonNull
    public final MaterialTextView vacancyRequestParticipantMessage;

    /**
     * Bound to R.id.vacancy_request_perform. This is the only MaterialButton in the binding.
     */
    @NonNull
    public final MaterialButton vacancyRequestPerform;

    /**
     * Bound to R.id.vacancy_request_progress. Typed as CircularProgressIndicator, it offers
     * Material show and hide methods as well as visibility changes.
     */
    @NonNull
    public final CircularProgressIndicator vacancyRequestProgress;

    /**
     * Bound to R.id.vacancy_request_select_all, a MaterialCheckBox. It is separate from the
     * driver-licence and offer checkboxes.
     */
    @NonNull
    public final MaterialCheckBox vacancyRequestSelectAll;

    /**
     * A LinearLayout bound to R.id.vacancy_request_select_all_container.
     */
    @NonNull
    public final LinearLayout vacancyRequestSelectAllContainer;

    /**
     * Bound to R.id.vacancy_request_select_title, a MaterialTextView. bind checks it after the
     * select_all pair, because select_all sorts before select_title.
     */
    @NonNull
    public final MaterialTextView vacancyRequestSelectTitle;

    /**
     * Bound to R.id.vacancy_request_text_fields_container. Despite the Container suffix it is a
     * RecyclerView, the second one here next to vacancyRequestFields.
     */
    @NonNull
    public final RecyclerView vacancyRequestTextFieldsContainer;

    /**
     * Bound to R.id.vacancy_request_timetable_container. It is a ConstraintLayout nested below the
     * root, not the root itself, so getRoot never returns it.
     */
    @NonNull
    public final ConstraintLayout vacancyRequestTimetableContainer;

    /**
     * Bound to R.id.vacancy_request_timetable_icon. This is the only plain ImageView in the
     * binding.
     */
    @NonNull
    public final ImageView vacancyRequestTimetableIcon;

    /**
     * Bound to R.id.vacancy_request_timetable_title; a MaterialTextView.
     */
    @NonNull
    public final MaterialTextView vacancyRequestTimetableTitle;

    /**
     * Bound to R.id.vacancy_request_title. It is the last ID bind checks, so a layout missing only
     * this view fails after every other lookup has succeeded.
     */
    @NonNull
    public final MaterialTextView vacancyRequestTitle;

    /**
     * Private, so only bind inside this class can create an instance, and bind reaches this
     * constructor only after every lookup has returned a view. Parameters are positional and must
     * line up with the argument list in bind. Many neighbouring parameters share a type, such as
     * MaterialTextView or LinearLayout, so swapping two of them compiles but binds the wrong
     * widget to a field. The NonNull annotations are not checked at run time.
     */
    private FragmentVacancyRequestBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCalendarView vacancyRequestCalendar,
            @NonNull NestedScrollView vacancyRequestContent, @NonNull RecyclerView vacancyRequestFields,
            @NonNull TextInputEditText vacancyRequestFieldsActualAddress,
            @NonNull LinearLayout vacancyRequestFieldsActualAddressContainer,
            @NonNull TextInputLayout vacancyRequestFieldsActualAddressInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsActualAddressSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsActualAddressTitle,
            @NonNull TextInputEditText vacancyRequestFieldsBirth,
            @NonNull LinearLayout vacancyRequestFieldsBirthContainer,
            @NonNull TextInputLayout vacancyRequestFieldsBirthInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsBirthSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsBirthTitle,
            @NonNull MaterialTextView vacancyRequestFieldsContactAdd,
            @NonNull LinearLayout vacancyRequestFieldsContactContainer,
            @NonNull MaterialTextView vacancyRequestFieldsContactSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsContactTitle,
            @NonNull LinearLayout vacancyRequestFieldsContainer,
            @NonNull MaterialCheckBox vacancyRequestFieldsDriverLicenceCheck,
            @NonNull LinearLayout vacancyRequestFieldsDriverLicenceContainer,
            @NonNull MaterialTextView vacancyRequestFieldsDriverLicenceSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsDriverLicenceTitle,
            @NonNull LinearLayout vacancyRequestFieldsEducationContainer,
            @NonNull TextInputEditText vacancyRequestFieldsEducationLevel,
            @NonNull LinearLayout vacancyRequestFieldsEducationLevelContainer,
            @NonNull TextInputLayout vacancyRequestFieldsEducationLevelInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsEducationLevelSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsEducationLevelTitle,
            @NonNull MaterialTextView vacancyRequestFieldsEducationSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsEducationTitle,
            @NonNull LinearLayout vacancyRequestFieldsEducations,
            @NonNull MaterialTextView vacancyRequestFieldsEducationsAdd,
            @NonNull TextInputEditText vacancyRequestFieldsForeignAddress,
            @NonNull TextInputLayout vacancyRequestFieldsForeignAddressContainer,
            @NonNull TextInputEditText vacancyRequestFieldsForeignPassportBirthplace,
            @NonNull TextInputLayout vacancyRequestFieldsForeignPassportBirthplaceContainer,
            @NonNull TextInputEditText vacancyRequestFieldsForeignPassportExpirationDate,
            @NonNull TextInputLayout vacancyRequestFieldsForeignPassportExpirationDateContainer,
            @NonNull TextInputEditText vacancyRequestFieldsForeignPassportIssueDate,
            @NonNull TextInputLayout vacancyRequestFieldsForeignPassportIssueDateContainer,
            @NonNull TextInputEditText vacancyRequestFieldsForeignPassportNumber,
            @NonNull TextInputLayout vacancyRequestFieldsForeignPassportNumberContainer,
            @NonNull TextInputEditText vacancyRequestFieldsGender,
            @NonNull LinearLayout vacancyRequestFieldsGenderContainer,
            @NonNull TextInputLayout vacancyRequestFieldsGenderInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsGenderSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsGenderTitle,
            @NonNull LinearLayout vacancyRequestFieldsJobContainer,
            @NonNull MaterialTextView vacancyRequestFieldsJobSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsJobTitle,
            @NonNull LinearLayout vacancyRequestFieldsJobs,
            @NonNull MaterialTextView vacancyRequestFieldsJobsAdd,
            @NonNull LinearLayout vacancyRequestFieldsLanguages,
            @NonNull MaterialTextView vacancyRequestFieldsLanguagesAdd,
            @NonNull LinearLayout vacancyRequestFieldsLanguagesContainer,
            @NonNull MaterialTextView vacancyRequestFieldsLanguagesSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsLanguagesTitle,
            @NonNull TextInputEditText vacancyRequestFieldsMotivationLetter,
            @NonNull LinearLayout vacancyRequestFieldsMotivationLetterContainer,
            @NonNull TextInputLayout vacancyRequestFieldsMotivationLetterInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsMotivationLetterSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsMotivationLetterTitle,
            @NonNull TextInputEditText vacancyRequestFieldsPassportAddress,
            @NonNull TextInputLayout vacancyRequestFieldsPassportAddressContainer,
            @NonNull TextInputEditText vacancyRequestFieldsPassportBirthPlace,
            @NonNull TextInputLayout vacancyRequestFieldsPassportBirthPlaceContainer,
            @NonNull LinearLayout vacancyRequestFieldsPassportContainer,
            @NonNull TextInputEditText vacancyRequestFieldsPassportDate,
            @NonNull TextInputLayout vacancyRequestFieldsPassportDateContainer,
            @NonNull TextInputEditText vacancyRequestFieldsPassportNumber,
            @NonNull TextInputLayout vacancyRequestFieldsPassportNumberContainer,
            @NonNull TextInputEditText vacancyRequestFieldsPassportOrganization,
            @NonNull MaskedEditText vacancyRequestFieldsPassportOrganizationCode,
            @NonNull TextInputLayout vacancyRequestFieldsPassportOrganizationCodeContainer,
            @NonNull TextInputLayout vacancyRequestFieldsPassportOrganizationContainer,
            @NonNull TextInputEditText vacancyRequestFieldsPassportSeries,
            @NonNull TextInputLayout vacancyRequestFieldsPassportSeriesContainer,
            @NonNull MaterialTextView vacancyRequestFieldsPassportSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsPassportTitle,
            @NonNull LinearLayout vacancyRequestFieldsPersonNameContainer,
            @NonNull TextInputEditText vacancyRequestFieldsPersonNameName,
            @NonNull TextInputLayout vacancyRequestFieldsPersonNameNameContainer,
            @NonNull MaterialTextView vacancyRequestFieldsPersonNameSubtitle,
            @NonNull TextInputEditText vacancyRequestFieldsPersonNameSurname,
            @NonNull TextInputLayout vacancyRequestFieldsPersonNameSurnameContainer,
            @NonNull MaterialTextView vacancyRequestFieldsPersonNameTitle,
            @NonNull PhoneInputEditText vacancyRequestFieldsPhone,
            @NonNull LinearLayout vacancyRequestFieldsPhoneContainer,
            @NonNull TextInputLayout vacancyRequestFieldsPhoneInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsPhoneSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsPhoneTitle,
            @NonNull TextInputEditText vacancyRequestFieldsSettlement,
            @NonNull LinearLayout vacancyRequestFieldsSettlementContainer,
            @NonNull TextInputLayout vacancyRequestFieldsSettlementInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsSettlementSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsSettlementTitle,
            @NonNull TextInputEditText vacancyRequestFieldsSocialFacebook,
            @NonNull LinearLayout vacancyRequestFieldsSocialFacebookContainer,
            @NonNull TextInputLayout vacancyRequestFieldsSocialFacebookInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsSocialFacebookSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsSocialFacebookTitle,
            @NonNull TextInputEditText vacancyRequestFieldsSocialInstagram,
            @NonNull LinearLayout vacancyRequestFieldsSocialInstagramContainer,
            @NonNull TextInputLayout vacancyRequestFieldsSocialInstagramInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsSocialInstagramSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsSocialInstagramTitle,
            @NonNull TextInputEditText vacancyRequestFieldsSocialOk,
            @NonNull LinearLayout vacancyRequestFieldsSocialOkContainer,
            @NonNull TextInputLayout vacancyRequestFieldsSocialOkInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsSocialOkSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsSocialOkTitle,
            @NonNull TextInputEditText vacancyRequestFieldsSocialTelegram,
            @NonNull LinearLayout vacancyRequestFieldsSocialTelegramContainer,
            @NonNull TextInputLayout vacancyRequestFieldsSocialTelegramInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsSocialTelegramSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsSocialTelegramTitle,
            @NonNull TextInputEditText vacancyRequestFieldsSocialVk,
            @NonNull LinearLayout vacancyRequestFieldsSocialVkContainer,
            @NonNull TextInputLayout vacancyRequestFieldsSocialVkInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsSocialVkSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsSocialVkTitle,
            @NonNull TextInputEditText vacancyRequestFieldsSocialYoutube,
            @NonNull LinearLayout vacancyRequestFieldsSocialYoutubeContainer,
            @NonNull TextInputLayout vacancyRequestFieldsSocialYoutubeInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsSocialYoutubeSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsSocialYoutubeTitle,
            @NonNull TextInputEditText vacancyRequestFieldsTShirtSize,
            @NonNull LinearLayout vacancyRequestFieldsTShirtSizeContainer,
            @NonNull TextInputLayout vacancyRequestFieldsTShirtSizeInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsTShirtSizeSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsTShirtSizeTitle,
            @NonNull TextInputEditText vacancyRequestFieldsTypeOfEmployment,
            @NonNull LinearLayout vacancyRequestFieldsTypeOfEmploymentContainer,
            @NonNull TextInputLayout vacancyRequestFieldsTypeOfEmploymentInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsTypeOfEmploymentSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsTypeOfEmploymentTitle,
            @NonNull TextInputEditText vacancyRequestFieldsVolunteerOrganization,
            @NonNull LinearLayout vacancyRequestFieldsVolunteerOrganizationContainer,
            @NonNull TextInputLayout vacancyRequestFieldsVolunteerOrganizationInputContainer,
            @NonNull MaterialTextView vacancyRequestFieldsVolunteerOrganizationSubtitle,
            @NonNull MaterialTextView vacancyRequestFieldsVolunteerOrganizationTitle,
            @NonNull MaterialTextView vacancyRequestOffer,
            @NonNull MaterialCheckBox vacancyRequestOfferCheckbox,
            @NonNull LinearLayout vacancyRequestOfferContainer,
            @NonNull MaterialTextView vacancyRequestParticipantMessage,
            @NonNull MaterialButton vacancyRequestPerform,
            @NonNull CircularProgressIndicator vacancyRequestProgress,
            @NonNull MaterialCheckBox vacancyRequestSelectAll,
            @NonNull LinearLayout vacancyRequestSelectAllContainer,
            @NonNull MaterialTextView vacancyRequestSelectTitle,
            @NonNull RecyclerView vacancyRequestTextFieldsContainer,
            @NonNull ConstraintLayout vacancyRequestTimetableContainer,
            @NonNull ImageView vacancyRequestTimetableIcon,
            @NonNull MaterialTextView vacancyRequestTimetableTitle,
            @NonNull MaterialTextView vacancyRequestTitle) {
        // Each assignment stores the reference it was given, not a copy. Because every field is
        // final, these are the only writes, and a binding always points at the same views for its
        // whole life.
        this.rootView = rootView;
        this.vacancyRequestCalendar = vacancyRequestCalendar;
        this.vacancyRequestContent = vacancyRequestContent;
        this.vacancyRequestFields = vacancyRequestFields;
        this.vacancyRequestFieldsActualAddress = vacancyRequestFieldsActualAddress;
        this.vacancyRequestFieldsActualAddressContainer = vacancyRequestFieldsActualAddressContainer;
        this.vacancyRequestFieldsActualAddressInputContainer = vacancyRequestFieldsActualAddressInputContainer;
        this.vacancyRequestFieldsActualAddressSubtitle = vacancyRequestFieldsActualAddressSubtitle;
        this.vacancyRequestFieldsActualAddressTitle = vacancyRequestFieldsActualAddressTitle;
        this.vacancyRequestFieldsBirth = vacancyRequestFieldsBirth;
        this.vacancyRequestFieldsBirthContainer = vacancyRequestFieldsBirthContainer;
        this.vacancyRequestFieldsBirthInputContainer = vacancyRequestFieldsBirthInputContainer;
        this.vacancyRequestFieldsBirthSubtitle = vacancyRequestFieldsBirthSubtitle;
        this.vacancyRequestFieldsBirthTitle = vacancyRequestFieldsBirthTitle;
        this.vacancyRequestFieldsContactAdd = vacancyRequestFieldsContactAdd;
        this.vacancyRequestFieldsContactContainer = vacancyRequestFieldsContactContainer;
        this.vacancyRequestFieldsContactSubtitle = vacancyRequestFieldsContactSubtitle;
        this.vacancyRequestFieldsContactTitle = vacancyRequestFieldsContactTitle;
        this.vacancyRequestFieldsContainer = vacancyRequestFieldsContainer;
        this.vacancyRequestFieldsDriverLicenceCheck = vacancyRequestFieldsDriverLicenceCheck;
        this.vacancyRequestFieldsDriverLicenceContainer = vacancyRequestFieldsDriverLicenceContainer;
        this.vacancyRequestFieldsDriverLicenceSubtitle = vacancyRequestFieldsDriverLicenceSubtitle;
        this.vacancyRequestFieldsDriverLicenceTitle = vacancyRequestFieldsDriverLicenceTitle;
        this.vacancyRequestFieldsEducationContainer = vacancyRequestFieldsEducationContainer;
        this.vacancyRequestFieldsEducationLevel = vacancyRequestFieldsEducationLevel;
        this.vacancyRequestFieldsEducationLevelContainer = vacancyRequestFieldsEducationLevelContainer;
        this.vacancyRequestFieldsEducationLevelInputContainer = vacancyRequestFieldsEducationLevelInputContainer;
        this.vacancyRequestFieldsEducationLevelSubtitle = vacancyRequestFieldsEducationLevelSubtitle;
        this.vacancyRequestFieldsEducationLevelTitle = vacancyRequestFieldsEducationLevelTitle;
        this.vacancyRequestFieldsEducationSubtitle = vacancyRequestFieldsEducationSubtitle;
        this.vacancyRequestFieldsEducationTitle = vacancyRequestFieldsEducationTitle;
        this.vacancyRequestFieldsEducations = vacancyRequestFieldsEducations;
        this.vacancyRequestFieldsEducationsAdd = vacancyRequestFieldsEducationsAdd;
        this.vacancyRequestFieldsForeignAddress = vacancyRequestFieldsForeignAddress;
        this.vacancyRequestFieldsForeignAddressContainer = vacancyRequestFieldsForeignAddressContainer;
        this.vacancyRequestFieldsForeignPassportBirthplace = vacancyRequestFieldsForeignPassportBirthplace;
        this.vacancyRequestFieldsForeignPassportBirthplaceContainer = vacancyRequestFieldsForeignPassportBirthplaceContainer;
        this.vacancyRequestFieldsForeignPassportExpirationDate = vacancyRequestFieldsForeignPassportExpirationDate;
        this.vacancyRequestFieldsForeignPassportExpirationDateContainer = vacancyRequestFieldsForeignPassportExpirationDateContainer;
        this.vacancyRequestFieldsForeignPassportIssueDate = vacancyRequestFieldsForeignPassportIssueDate;
        this.vacancyRequestFieldsForeignPassportIssueDateContainer = vacancyRequestFieldsForeignPassportIssueDateContainer;
        this.vacancyRequestFieldsForeignPassportNumber = vacancyRequestFieldsForeignPassportNumber;
        this.vacancyRequestFieldsForeignPassportNumberContainer = vacancyRequestFieldsForeignPassportNumberContainer;
        this.vacancyRequestFieldsGender = vacancyRequestFieldsGender;
        this.vacancyRequestFieldsGenderContainer = vacancyRequestFieldsGenderContainer;
        this.vacancyRequestFieldsGenderInputContainer = vacancyRequestFieldsGenderInputContainer;
        this.vacancyRequestFieldsGenderSubtitle = vacancyRequestFieldsGenderSubtitle;
        this.vacancyRequestFieldsGenderTitle = vacancyRequestFieldsGenderTitle;
        this.vacancyRequestFieldsJobContainer = vacancyRequestFieldsJobContainer;
        this.vacancyRequestFieldsJobSubtitle = vacancyRequestFieldsJobSubtitle;
        this.vacancyRequestFieldsJobTitle = vacancyRequestFieldsJobTitle;
        this.vacancyRequestFieldsJobs = vacancyRequestFieldsJobs;
        this.vacancyRequestFieldsJobsAdd = vacancyRequestFieldsJobsAdd;
        this.vacancyRequestFieldsLanguages = vacancyRequestFieldsLanguages;
        this.vacancyRequestFieldsLanguagesAdd = vacancyRequestFieldsLanguagesAdd;
        this.vacancyRequestFieldsLanguagesContainer = vacancyRequestFieldsLanguagesContainer;
        this.vacancyRequestFieldsLanguagesSubtitle = vacancyRequestFieldsLanguagesSubtitle;
        this.vacancyRequestFieldsLanguagesTitle = vacancyRequestFieldsLanguagesTitle;
        this.vacancyRequestFieldsMotivationLetter = vacancyRequestFieldsMotivationLetter;
        this.vacancyRequestFieldsMotivationLetterContainer = vacancyRequestFieldsMotivationLetterContainer;
        this.vacancyRequestFieldsMotivationLetterInputContainer = vacancyRequestFieldsMotivationLetterInputContainer;
        this.vacancyRequestFieldsMotivationLetterSubtitle = vacancyRequestFieldsMotivationLetterSubtitle;
        this.vacancyRequestFieldsMotivationLetterTitle = vacancyRequestFieldsMotivationLetterTitle;
        this.vacancyRequestFieldsPassportAddress = vacancyRequestFieldsPassportAddress;
        this.vacancyRequestFieldsPassportAddressContainer = vacancyRequestFieldsPassportAddressContainer;
        this.vacancyRequestFieldsPassportBirthPlace = vacancyRequestFieldsPassportBirthPlace;
        this.vacancyRequestFieldsPassportBirthPlaceContainer = vacancyRequestFieldsPassportBirthPlaceContainer;
        this.vacancyRequestFieldsPassportContainer = vacancyRequestFieldsPassportContainer;
        this.vacancyRequestFieldsPassportDate = vacancyRequestFieldsPassportDate;
        this.vacancyRequestFieldsPassportDateContainer = vacancyRequestFieldsPassportDateContainer;
        this.vacancyRequestFieldsPassportNumber = vacancyRequestFieldsPassportNumber;
        this.vacancyRequestFieldsPassportNumberContainer = vacancyRequestFieldsPassportNumberContainer;
        this.vacancyRequestFieldsPassportOrganization = vacancyRequestFieldsPassportOrganization;
        this.vacancyRequestFieldsPassportOrganizationCode = vacancyRequestFieldsPassportOrganizationCode;
        this.vacancyRequestFieldsPassportOrganizationCodeContainer = vacancyRequestFieldsPassportOrganizationCodeContainer;
        this.vacancyRequestFieldsPassportOrganizationContainer = vacancyRequestFieldsPassportOrganizationContainer;
        this.vacancyRequestFieldsPassportSeries = vacancyRequestFieldsPassportSeries;
        this.vacancyRequestFieldsPassportSeriesContainer = vacancyRequestFieldsPassportSeriesContainer;
        this.vacancyRequestFieldsPassportSubtitle = vacancyRequestFieldsPassportSubtitle;
        this.vacancyRequestFieldsPassportTitle = vacancyRequestFieldsPassportTitle;
        this.vacancyRequestFieldsPersonNameContainer = vacancyRequestFieldsPersonNameContainer;
        this.vacancyRequestFieldsPersonNameName = vacancyRequestFieldsPersonNameName;
        this.vacancyRequestFieldsPersonNameNameContainer = vacancyRequestFieldsPersonNameNameContainer;
        this.vacancyRequestFieldsPersonNameSubtitle = vacancyRequestFieldsPersonNameSubtitle;
        this.vacancyRequestFieldsPersonNameSurname = vacancyRequestFieldsPersonNameSurname;
        this.vacancyRequestFieldsPersonNameSurnameContainer = vacancyRequestFieldsPersonNameSurnameContainer;
        this.vacancyRequestFieldsPersonNameTitle = vacancyRequestFieldsPersonNameTitle;
        this.vacancyRequestFieldsPhone = vacancyRequestFieldsPhone;
        this.vacancyRequestFieldsPhoneContainer = vacancyRequestFieldsPhoneContainer;
        this.vacancyRequestFieldsPhoneInputContainer = vacancyRequestFieldsPhoneInputContainer;
        this.vacancyRequestFieldsPhoneSubtitle = vacancyRequestFieldsPhoneSubtitle;
        this.vacancyRequestFieldsPhoneTitle = vacancyRequestFieldsPhoneTitle;
        this.vacancyRequestFieldsSettlement = vacancyRequestFieldsSettlement;
        this.vacancyRequestFieldsSettlementContainer = vacancyRequestFieldsSettlementContainer;
        this.vacancyRequestFieldsSettlementInputContainer = vacancyRequestFieldsSettlementInputContainer;
        this.vacancyRequestFieldsSettlementSubtitle = vacancyRequestFieldsSettlementSubtitle;
        this.vacancyRequestFieldsSettlementTitle = vacancyRequestFieldsSettlementTitle;
        this.vacancyRequestFieldsSocialFacebook = vacancyRequestFieldsSocialFacebook;
        this.vacancyRequestFieldsSocialFacebookContainer = vacancyRequestFieldsSocialFacebookContainer;
        this.vacancyRequestFieldsSocialFacebookInputContainer = vacancyRequestFieldsSocialFacebookInputContainer;
        this.vacancyRequestFieldsSocialFacebookSubtitle = vacancyRequestFieldsSocialFacebookSubtitle;
        this.vacancyRequestFieldsSocialFacebookTitle = vacancyRequestFieldsSocialFacebookTitle;
        this.vacancyRequestFieldsSocialInstagram = vacancyRequestFieldsSocialInstagram;
        this.vacancyRequestFieldsSocialInstagramContainer = vacancyRequestFieldsSocialInstagramContainer;
        this.vacancyRequestFieldsSocialInstagramInputContainer = vacancyRequestFieldsSocialInstagramInputContainer;
        this.vacancyRequestFieldsSocialInstagramSubtitle = vacancyRequestFieldsSocialInstagramSubtitle;
        this.vacancyRequestFieldsSocialInstagramTitle = vacancyRequestFieldsSocialInstagramTitle;
        this.vacancyRequestFieldsSocialOk = vacancyRequestFieldsSocialOk;
        this.vacancyRequestFieldsSocialOkContainer = vacancyRequestFieldsSocialOkContainer;
        this.vacancyRequestFieldsSocialOkInputContainer = vacancyRequestFieldsSocialOkInputContainer;
        this.vacancyRequestFieldsSocialOkSubtitle = vacancyRequestFieldsSocialOkSubtitle;
        this.vacancyRequestFieldsSocialOkTitle = vacancyRequestFieldsSocialOkTitle;
        this.vacancyRequestFieldsSocialTelegram = vacancyRequestFieldsSocialTelegram;
        this.vacancyRequestFieldsSocialTelegramContainer = vacancyRequestFieldsSocialTelegramContainer;
        this.vacancyRequestFieldsSocialTelegramInputContainer = vacancyRequestFieldsSocialTelegramInputContainer;
        this.vacancyRequestFieldsSocialTelegramSubtitle = vacancyRequestFieldsSocialTelegramSubtitle;
        this.vacancyRequestFieldsSocialTelegramTitle = vacancyRequestFieldsSocialTelegramTitle;
        this.vacancyRequestFieldsSocialVk = vacancyRequestFieldsSocialVk;
        this.vacancyRequestFieldsSocialVkContainer = vacancyRequestFieldsSocialVkContainer;
        this.vacancyRequestFieldsSocialVkInputContainer = vacancyRequestFieldsSocialVkInputContainer;
        this.vacancyRequestFieldsSocialVkSubtitle = vacancyRequestFieldsSocialVkSubtitle;
        this.vacancyRequestFieldsSocialVkTitle = vacancyRequestFieldsSocialVkTitle;
        this.vacancyRequestFieldsSocialYoutube = vacancyRequestFieldsSocialYoutube;
        this.vacancyRequestFieldsSocialYoutubeContainer = vacancyRequestFieldsSocialYoutubeContainer;
        this.vacancyRequestFieldsSocialYoutubeInputContainer = vacancyRequestFieldsSocialYoutubeInputContainer;
        this.vacancyRequestFieldsSocialYoutubeSubtitle = vacancyRequestFieldsSocialYoutubeSubtitle;
        this.vacancyRequestFieldsSocialYoutubeTitle = vacancyRequestFieldsSocialYoutubeTitle;
        this.vacancyRequestFieldsTShirtSize = vacancyRequestFieldsTShirtSize;
        this.vacancyRequestFieldsTShirtSizeContainer = vacancyRequestFieldsTShirtSizeContainer;
        this.vacancyRequestFieldsTShirtSizeInputContainer = vacancyRequestFieldsTShirtSizeInputContainer;
        this.vacancyRequestFieldsTShirtSizeSubtitle = vacancyRequestFieldsTShirtSizeSubtitle;
        this.vacancyRequestFieldsTShirtSizeTitle = vacancyRequestFieldsTShirtSizeTitle;
        this.vacancyRequestFieldsTypeOfEmployment = vacancyRequestFieldsTypeOfEmployment;
        this.vacancyRequestFieldsTypeOfEmploymentContainer = vacancyRequestFieldsTypeOfEmploymentContainer;
        this.vacancyRequestFieldsTypeOfEmploymentInputContainer = vacancyRequestFieldsTypeOfEmploymentInputContainer;
        this.vacancyRequestFieldsTypeOfEmploymentSubtitle = vacancyRequestFieldsTypeOfEmploymentSubtitle;
        this.vacancyRequestFieldsTypeOfEmploymentTitle = vacancyRequestFieldsTypeOfEmploymentTitle;
        this.vacancyRequestFieldsVolunteerOrganization = vacancyRequestFieldsVolunteerOrganization;
        this.vacancyRequestFieldsVolunteerOrganizationContainer = vacancyRequestFieldsVolunteerOrganizationContainer;
        this.vacancyRequestFieldsVolunteerOrganizationInputContainer = vacancyRequestFieldsVolunteerOrganizationInputContainer;
        this.vacancyRequestFieldsVolunteerOrganizationSubtitle = vacancyRequestFieldsVolunteerOrganizationSubtitle;
        this.vacancyRequestFieldsVolunteerOrganizationTitle = vacancyRequestFieldsVolunteerOrganizationTitle;
        this.vacancyRequestOffer = vacancyRequestOffer;
        this.vacancyRequestOfferCheckbox = vacancyRequestOfferCheckbox;
        this.vacancyRequestOfferContainer = vacancyRequestOfferContainer;
        this.vacancyRequestParticipantMessage = vacancyRequestParticipantMessage;
        this.vacancyRequestPerform = vacancyRequestPerform;
        this.vacancyRequestProgress = vacancyRequestProgress;
        this.vacancyRequestSelectAll = vacancyRequestSelectAll;
        this.vacancyRequestSelectAllContainer = vacancyRequestSelectAllContainer;
        this.vacancyRequestSelectTitle = vacancyRequestSelectTitle;
        this.vacancyRequestTextFieldsContainer = vacancyRequestTextFieldsContainer;
        this.vacancyRequestTimetableContainer = vacancyRequestTimetableContainer;
        this.vacancyRequestTimetableIcon = vacancyRequestTimetableIcon;
        this.vacancyRequestTimetableTitle = vacancyRequestTimetableTitle;
        this.vacancyRequestTitle = vacancyRequestTitle;
    }

    /**
     * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers get the
     * concrete root without a cast. It returns the very view that bind received.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false). With no parent, the inflater has no container
     * from which to build layout parameters for the root, so the root element's layout_ attributes
     * are dropped and the result stays detached.
     */
    @NonNull
    public static FragmentVacancyRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.fragment_vacancy_request and binds it. When a parent is given, it supplies
     * layout parameters for the root even if attachToParent is false. If attachToParent is true,
     * parent must be non-null, because the code calls addView on it.
     */
    @NonNull
    public static FragmentVacancyRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root. If it
        // were true, the call would return the parent; bind would then search under the parent and
        // cast the parent, not the layout root, to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_vacancy_request, parent, false);
        // Attaching is done by hand after inflation so the value passed to bind stays the layout
        // root. If attachToParent is true and parent is null, the next line throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every path, attached or not, ends in bind. A missing ID therefore shows up here as
        // bind's NullPointerException, possibly after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated root, for example the one produced by inflate
     * above. Each required ID is looked up under rootView in the order written below; the first
     * null result leaves the labeled block and the method throws, so a partially filled binding is
     * never returned. rootView must also be a ConstraintLayout, since the final step casts it to
     * that type.
     */
    @NonNull
    public static FragmentVacancyRequestBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that its last assigned value survives a break and
        // identifies the missing view in the exception message.
        int id;
        // The labeled block acts as a structured jump: each break missingId skips past the return
        // and lands on the throw after the block, which avoids nesting an if for every lookup. The
        // String declared after the block reuses the name, which Java allows because labels and
        // local variables have separate namespaces.
        missingId: {
            // id is always assigned before its lookup, never after, so at a break it holds the ID
            // whose lookup just returned null. Swapping these two lines would make the message
            // name the previous view instead.
            id = R.id.vacancy_request_calendar;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null if rootView is not a ViewGroup. Its generic result is cast to the
            // declared local type at this assignment, so a view with this ID but a different class
            // throws ClassCastException here instead of taking the missing-ID path.
            MaterialCalendarView vacancyRequestCalendar = ViewBindings.findChildViewById(rootView, id);
            // A null result means no descendant carries this ID. Breaking out here means none of
            // the later IDs are checked, so only the first missing one is ever reported.
            if (vacancyRequestCalendar == null) {
                break missingId;
            }

            // Every check below repeats the same three steps: assign the ID, find the view, test
            // for null. Adding a view means inserting one such block, a constructor parameter, a
            // field and an argument at the matching position in the return call.
            id = R.id.vacancy_request_content;
            NestedScrollView vacancyRequestContent = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestContent == null) {
                break missingId;
            }

            // Two lookups here return different types under similar IDs: vacancy_request_fields
            // must be a RecyclerView, while vacancy_request_fields_container, checked later, must
            // be a LinearLayout. Exchanging the widgets in the layout makes one of these
            // assignments throw ClassCastException.
            id = R.id.vacancy_request_fields;
            RecyclerView vacancyRequestFields = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFields == null) {
                break missingId;
            }

            // IDs are checked in the sorted order of their names, not in their order on screen.
            // That order only decides which ID is reported when several are missing: if both
            // vacancy_request_fields_phone and vacancy_request_title are absent, the message names
            // the phone ID, because it is checked first.
            id = R.id.vacancy_request_fields_actual_address;
            TextInputEditText vacancyRequestFieldsActualAddress = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsActualAddress == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_actual_address_container;
            LinearLayout vacancyRequestFieldsActualAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsActualAddressContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_actual_address_input_container;
            TextInputLayout vacancyRequestFieldsActualAddressInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsActualAddressInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_actual_address_subtitle;
            MaterialTextView vacancyRequestFieldsActualAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsActualAddressSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_actual_address_title;
            MaterialTextView vacancyRequestFieldsActualAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsActualAddressTitle == null) {
                break missingId;
            }

            // The birth group uses the same five lookups as the actual-address group. The
            // container and input container are checked under separate IDs, so both must exist
            // even if a layout could do without one of them.
            id = R.id.vacancy_request_fields_birth;
            TextInputEditText vacancyRequestFieldsBirth = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsBirth == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_birth_container;
            LinearLayout vacancyRequestFieldsBirthContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsBirthContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_birth_input_container;
            TextInputLayout vacancyRequestFieldsBirthInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsBirthInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_birth_subtitle;
            MaterialTextView vacancyRequestFieldsBirthSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsBirthSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_birth_title;
            MaterialTextView vacancyRequestFieldsBirthTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsBirthTitle == null) {
                break missingId;
            }

            // The contact group has no edit field of its own. It starts with the contact_add text
            // view, which sorts ahead of contact_container.
            id = R.id.vacancy_request_fields_contact_add;
            MaterialTextView vacancyRequestFieldsContactAdd = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsContactAdd == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_container;
            LinearLayout vacancyRequestFieldsContactContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsContactContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_subtitle;
            MaterialTextView vacancyRequestFieldsContactSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsContactSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_contact_title;
            MaterialTextView vacancyRequestFieldsContactTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsContactTitle == null) {
                break missingId;
            }

            // This lookup sits between the contact and driver-licence groups because
            // fields_container sorts between fields_contact_title and fields_driver_licence_check.
            id = R.id.vacancy_request_fields_container;
            LinearLayout vacancyRequestFieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsContainer == null) {
                break missingId;
            }

            // The driver-licence lookup casts to MaterialCheckBox, so a plain CheckBox under this
            // ID fails with ClassCastException even though it is a checkbox too.
            id = R.id.vacancy_request_fields_driver_licence_check;
            MaterialCheckBox vacancyRequestFieldsDriverLicenceCheck = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsDriverLicenceCheck == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_driver_licence_container;
            LinearLayout vacancyRequestFieldsDriverLicenceContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsDriverLicenceContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_driver_licence_subtitle;
            MaterialTextView vacancyRequestFieldsDriverLicenceSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsDriverLicenceSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_driver_licence_title;
            MaterialTextView vacancyRequestFieldsDriverLicenceTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsDriverLicenceTitle == null) {
                break missingId;
            }

            // The education lookups run in the order container, then the level group, then
            // subtitle and title. The two plural educations IDs come after them because an
            // underscore sorts before the letter s.
            id = R.id.vacancy_request_fields_education_container;
            LinearLayout vacancyRequestFieldsEducationContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducationContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_education_level;
            TextInputEditText vacancyRequestFieldsEducationLevel = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducationLevel == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_education_level_container;
            LinearLayout vacancyRequestFieldsEducationLevelContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducationLevelContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_education_level_input_container;
            TextInputLayout vacancyRequestFieldsEducationLevelInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducationLevelInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_education_level_subtitle;
            MaterialTextView vacancyRequestFieldsEducationLevelSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducationLevelSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_education_level_title;
            MaterialTextView vacancyRequestFieldsEducationLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducationLevelTitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_education_subtitle;
            MaterialTextView vacancyRequestFieldsEducationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducationSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_education_title;
            MaterialTextView vacancyRequestFieldsEducationTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducationTitle == null) {
                break missingId;
            }

            // vacancy_request_fields_educations is checked only after the whole education_ run has
            // passed. A missing educations list is therefore reported only when none of the
            // education_ IDs are missing.
            id = R.id.vacancy_request_fields_educations;
            LinearLayout vacancyRequestFieldsEducations = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducations == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_educations_add;
            MaterialTextView vacancyRequestFieldsEducationsAdd = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsEducationsAdd == null) {
                break missingId;
            }

            // In the foreign-address pair, the container is cast to TextInputLayout, not
            // LinearLayout. A LinearLayout declared under that ID fails at this cast, not through
            // the missing-ID path.
            id = R.id.vacancy_request_fields_foreign_address;
            TextInputEditText vacancyRequestFieldsForeignAddress = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignAddress == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_foreign_address_container;
            TextInputLayout vacancyRequestFieldsForeignAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignAddressContainer == null) {
                break missingId;
            }

            // The foreign-passport lookups come in edit-field and TextInputLayout pairs, in the
            // order birthplace, expiration_date, issue_date, number, which is alphabetical rather
            // than how the fields appear on screen.
            id = R.id.vacancy_request_fields_foreign_passport_birthplace;
            TextInputEditText vacancyRequestFieldsForeignPassportBirthplace = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignPassportBirthplace == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_foreign_passport_birthplace_container;
            TextInputLayout vacancyRequestFieldsForeignPassportBirthplaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignPassportBirthplaceContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_foreign_passport_expiration_date;
            TextInputEditText vacancyRequestFieldsForeignPassportExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignPassportExpirationDate == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_foreign_passport_expiration_date_container;
            TextInputLayout vacancyRequestFieldsForeignPassportExpirationDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignPassportExpirationDateContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_foreign_passport_issue_date;
            TextInputEditText vacancyRequestFieldsForeignPassportIssueDate = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignPassportIssueDate == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_foreign_passport_issue_date_container;
            TextInputLayout vacancyRequestFieldsForeignPassportIssueDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignPassportIssueDateContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_foreign_passport_number;
            TextInputEditText vacancyRequestFieldsForeignPassportNumber = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignPassportNumber == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_foreign_passport_number_container;
            TextInputLayout vacancyRequestFieldsForeignPassportNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsForeignPassportNumberContainer == null) {
                break missingId;
            }

            // The gender group returns to the five-view pattern, with a LinearLayout container and
            // a TextInputLayout input container.
            id = R.id.vacancy_request_fields_gender;
            TextInputEditText vacancyRequestFieldsGender = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsGender == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_gender_container;
            LinearLayout vacancyRequestFieldsGenderContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsGenderContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_gender_input_container;
            TextInputLayout vacancyRequestFieldsGenderInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsGenderInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_gender_subtitle;
            MaterialTextView vacancyRequestFieldsGenderSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsGenderSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_gender_title;
            MaterialTextView vacancyRequestFieldsGenderTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsGenderTitle == null) {
                break missingId;
            }

            // The job group checks its container, subtitle and title first, then the jobs list and
            // jobs_add, because job_ sorts before jobs.
            id = R.id.vacancy_request_fields_job_container;
            LinearLayout vacancyRequestFieldsJobContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsJobContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_job_subtitle;
            MaterialTextView vacancyRequestFieldsJobSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsJobSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_job_title;
            MaterialTextView vacancyRequestFieldsJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsJobTitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_jobs;
            LinearLayout vacancyRequestFieldsJobs = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsJobs == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_jobs_add;
            MaterialTextView vacancyRequestFieldsJobsAdd = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsJobsAdd == null) {
                break missingId;
            }

            // In the languages group the list ID comes first, because
            // vacancy_request_fields_languages is a prefix of every other ID in the group and a
            // prefix sorts first.
            id = R.id.vacancy_request_fields_languages;
            LinearLayout vacancyRequestFieldsLanguages = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsLanguages == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_languages_add;
            MaterialTextView vacancyRequestFieldsLanguagesAdd = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsLanguagesAdd == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_languages_container;
            LinearLayout vacancyRequestFieldsLanguagesContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsLanguagesContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_languages_subtitle;
            MaterialTextView vacancyRequestFieldsLanguagesSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsLanguagesSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_languages_title;
            MaterialTextView vacancyRequestFieldsLanguagesTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsLanguagesTitle == null) {
                break missingId;
            }

            // The motivation-letter group follows the five-view pattern; all of its members must
            // be present for bind to get past this point.
            id = R.id.vacancy_request_fields_motivation_letter;
            TextInputEditText vacancyRequestFieldsMotivationLetter = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsMotivationLetter == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_motivation_letter_container;
            LinearLayout vacancyRequestFieldsMotivationLetterContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsMotivationLetterContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_motivation_letter_input_container;
            TextInputLayout vacancyRequestFieldsMotivationLetterInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsMotivationLetterInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_motivation_letter_subtitle;
            MaterialTextView vacancyRequestFieldsMotivationLetterSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsMotivationLetterSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_motivation_letter_title;
            MaterialTextView vacancyRequestFieldsMotivationLetterTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsMotivationLetterTitle == null) {
                break missingId;
            }

            // The passport lookups mix types: each edit field pairs with a TextInputLayout named
            // container, and only vacancy_request_fields_passport_container is a LinearLayout.
            // Each declared type must match the layout exactly.
            id = R.id.vacancy_request_fields_passport_address;
            TextInputEditText vacancyRequestFieldsPassportAddress = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportAddress == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_address_container;
            TextInputLayout vacancyRequestFieldsPassportAddressContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportAddressContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_birth_place;
            TextInputEditText vacancyRequestFieldsPassportBirthPlace = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportBirthPlace == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_birth_place_container;
            TextInputLayout vacancyRequestFieldsPassportBirthPlaceContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportBirthPlaceContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_container;
            LinearLayout vacancyRequestFieldsPassportContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_date;
            TextInputEditText vacancyRequestFieldsPassportDate = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportDate == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_date_container;
            TextInputLayout vacancyRequestFieldsPassportDateContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportDateContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_number;
            TextInputEditText vacancyRequestFieldsPassportNumber = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportNumber == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_number_container;
            TextInputLayout vacancyRequestFieldsPassportNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportNumberContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_organization;
            TextInputEditText vacancyRequestFieldsPassportOrganization = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportOrganization == null) {
                break missingId;
            }

            // This lookup casts to MaskedEditText. Replacing the widget with a plain
            // TextInputEditText in the layout would compile but throw ClassCastException here when
            // bind runs.
            id = R.id.vacancy_request_fields_passport_organization_code;
            MaskedEditText vacancyRequestFieldsPassportOrganizationCode = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportOrganizationCode == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_organization_code_container;
            TextInputLayout vacancyRequestFieldsPassportOrganizationCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportOrganizationCodeContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_organization_container;
            TextInputLayout vacancyRequestFieldsPassportOrganizationContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportOrganizationContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_series;
            TextInputEditText vacancyRequestFieldsPassportSeries = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportSeries == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_series_container;
            TextInputLayout vacancyRequestFieldsPassportSeriesContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportSeriesContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_subtitle;
            MaterialTextView vacancyRequestFieldsPassportSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_passport_title;
            MaterialTextView vacancyRequestFieldsPassportTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPassportTitle == null) {
                break missingId;
            }

            // The person-name group is checked as container, name, name container, subtitle,
            // surname, surname container, title; subtitle lands in the middle because it sorts
            // before surname.
            id = R.id.vacancy_request_fields_person_name_container;
            LinearLayout vacancyRequestFieldsPersonNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPersonNameContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_person_name_name;
            TextInputEditText vacancyRequestFieldsPersonNameName = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPersonNameName == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_person_name_name_container;
            TextInputLayout vacancyRequestFieldsPersonNameNameContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPersonNameNameContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_person_name_subtitle;
            MaterialTextView vacancyRequestFieldsPersonNameSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPersonNameSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_person_name_surname;
            TextInputEditText vacancyRequestFieldsPersonNameSurname = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPersonNameSurname == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_person_name_surname_container;
            TextInputLayout vacancyRequestFieldsPersonNameSurnameContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPersonNameSurnameContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_person_name_title;
            MaterialTextView vacancyRequestFieldsPersonNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPersonNameTitle == null) {
                break missingId;
            }

            // The phone lookup casts to PhoneInputEditText, so the layout must declare that class
            // under vacancy_request_fields_phone.
            id = R.id.vacancy_request_fields_phone;
            PhoneInputEditText vacancyRequestFieldsPhone = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPhone == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_phone_container;
            LinearLayout vacancyRequestFieldsPhoneContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPhoneContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_phone_input_container;
            TextInputLayout vacancyRequestFieldsPhoneInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPhoneInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_phone_subtitle;
            MaterialTextView vacancyRequestFieldsPhoneSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPhoneSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_phone_title;
            MaterialTextView vacancyRequestFieldsPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsPhoneTitle == null) {
                break missingId;
            }

            // The settlement group uses the same five-view pattern as birth and gender.
            id = R.id.vacancy_request_fields_settlement;
            TextInputEditText vacancyRequestFieldsSettlement = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSettlement == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_settlement_container;
            LinearLayout vacancyRequestFieldsSettlementContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSettlementContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_settlement_input_container;
            TextInputLayout vacancyRequestFieldsSettlementInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSettlementInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_settlement_subtitle;
            MaterialTextView vacancyRequestFieldsSettlementSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSettlementSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_settlement_title;
            MaterialTextView vacancyRequestFieldsSettlementTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSettlementTitle == null) {
                break missingId;
            }

            // The social groups run facebook, instagram, ok, telegram, vk, youtube, each with five
            // lookups in the same member order. A gap in any of them stops bind at that point.
            id = R.id.vacancy_request_fields_social_facebook;
            TextInputEditText vacancyRequestFieldsSocialFacebook = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialFacebook == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_facebook_container;
            LinearLayout vacancyRequestFieldsSocialFacebookContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialFacebookContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_facebook_input_container;
            TextInputLayout vacancyRequestFieldsSocialFacebookInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialFacebookInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_facebook_subtitle;
            MaterialTextView vacancyRequestFieldsSocialFacebookSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialFacebookSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_facebook_title;
            MaterialTextView vacancyRequestFieldsSocialFacebookTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialFacebookTitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_instagram;
            TextInputEditText vacancyRequestFieldsSocialInstagram = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialInstagram == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_instagram_container;
            LinearLayout vacancyRequestFieldsSocialInstagramContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialInstagramContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_instagram_input_container;
            TextInputLayout vacancyRequestFieldsSocialInstagramInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialInstagramInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_instagram_subtitle;
            MaterialTextView vacancyRequestFieldsSocialInstagramSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialInstagramSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_instagram_title;
            MaterialTextView vacancyRequestFieldsSocialInstagramTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialInstagramTitle == null) {
                break missingId;
            }

            // The ok group sits between instagram and telegram only because of alphabetical order;
            // its members have the same types as the other social groups.
            id = R.id.vacancy_request_fields_social_ok;
            TextInputEditText vacancyRequestFieldsSocialOk = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialOk == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_ok_container;
            LinearLayout vacancyRequestFieldsSocialOkContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialOkContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_ok_input_container;
            TextInputLayout vacancyRequestFieldsSocialOkInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialOkInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_ok_subtitle;
            MaterialTextView vacancyRequestFieldsSocialOkSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialOkSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_ok_title;
            MaterialTextView vacancyRequestFieldsSocialOkTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialOkTitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_telegram;
            TextInputEditText vacancyRequestFieldsSocialTelegram = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialTelegram == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_telegram_container;
            LinearLayout vacancyRequestFieldsSocialTelegramContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialTelegramContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_telegram_input_container;
            TextInputLayout vacancyRequestFieldsSocialTelegramInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialTelegramInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_telegram_subtitle;
            MaterialTextView vacancyRequestFieldsSocialTelegramSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialTelegramSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_telegram_title;
            MaterialTextView vacancyRequestFieldsSocialTelegramTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialTelegramTitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_vk;
            TextInputEditText vacancyRequestFieldsSocialVk = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialVk == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_vk_container;
            LinearLayout vacancyRequestFieldsSocialVkContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialVkContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_vk_input_container;
            TextInputLayout vacancyRequestFieldsSocialVkInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialVkInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_vk_subtitle;
            MaterialTextView vacancyRequestFieldsSocialVkSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialVkSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_vk_title;
            MaterialTextView vacancyRequestFieldsSocialVkTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialVkTitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_youtube;
            TextInputEditText vacancyRequestFieldsSocialYoutube = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialYoutube == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_youtube_container;
            LinearLayout vacancyRequestFieldsSocialYoutubeContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialYoutubeContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_youtube_input_container;
            TextInputLayout vacancyRequestFieldsSocialYoutubeInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialYoutubeInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_youtube_subtitle;
            MaterialTextView vacancyRequestFieldsSocialYoutubeSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialYoutubeSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_social_youtube_title;
            MaterialTextView vacancyRequestFieldsSocialYoutubeTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsSocialYoutubeTitle == null) {
                break missingId;
            }

            // The t_shirt_size group comes before type_of_employment because an underscore sorts
            // before the letter y.
            id = R.id.vacancy_request_fields_t_shirt_size;
            TextInputEditText vacancyRequestFieldsTShirtSize = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTShirtSize == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_t_shirt_size_container;
            LinearLayout vacancyRequestFieldsTShirtSizeContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTShirtSizeContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_t_shirt_size_input_container;
            TextInputLayout vacancyRequestFieldsTShirtSizeInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTShirtSizeInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_t_shirt_size_subtitle;
            MaterialTextView vacancyRequestFieldsTShirtSizeSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTShirtSizeSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_t_shirt_size_title;
            MaterialTextView vacancyRequestFieldsTShirtSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTShirtSizeTitle == null) {
                break missingId;
            }

            // The type-of-employment group follows the five-view pattern, with a LinearLayout
            // container and a TextInputLayout input container.
            id = R.id.vacancy_request_fields_type_of_employment;
            TextInputEditText vacancyRequestFieldsTypeOfEmployment = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTypeOfEmployment == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_type_of_employment_container;
            LinearLayout vacancyRequestFieldsTypeOfEmploymentContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTypeOfEmploymentContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_type_of_employment_input_container;
            TextInputLayout vacancyRequestFieldsTypeOfEmploymentInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTypeOfEmploymentInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_type_of_employment_subtitle;
            MaterialTextView vacancyRequestFieldsTypeOfEmploymentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTypeOfEmploymentSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_type_of_employment_title;
            MaterialTextView vacancyRequestFieldsTypeOfEmploymentTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsTypeOfEmploymentTitle == null) {
                break missingId;
            }

            // The volunteer-organization group is the last run of fields_ IDs. Passing it means
            // every form-field view in the layout was found.
            id = R.id.vacancy_request_fields_volunteer_organization;
            TextInputEditText vacancyRequestFieldsVolunteerOrganization = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsVolunteerOrganization == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_volunteer_organization_container;
            LinearLayout vacancyRequestFieldsVolunteerOrganizationContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsVolunteerOrganizationContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_volunteer_organization_input_container;
            TextInputLayout vacancyRequestFieldsVolunteerOrganizationInputContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsVolunteerOrganizationInputContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_volunteer_organization_subtitle;
            MaterialTextView vacancyRequestFieldsVolunteerOrganizationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsVolunteerOrganizationSubtitle == null) {
                break missingId;
            }

            id = R.id.vacancy_request_fields_volunteer_organization_title;
            MaterialTextView vacancyRequestFieldsVolunteerOrganizationTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestFieldsVolunteerOrganizationTitle == null) {
                break missingId;
            }

            // From here on the IDs lack the fields_ segment. They sort after every fields_ ID
            // because the letter o and those that follow come after f.
            id = R.id.vacancy_request_offer;
            MaterialTextView vacancyRequestOffer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestOffer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_offer_checkbox;
            MaterialCheckBox vacancyRequestOfferCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestOfferCheckbox == null) {
                break missingId;
            }

            id = R.id.vacancy_request_offer_container;
            LinearLayout vacancyRequestOfferContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestOfferContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_participant_message;
            MaterialTextView vacancyRequestParticipantMessage = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestParticipantMessage == null) {
                break missingId;
            }

            // The perform lookup is the only one cast to MaterialButton, so a plain Button under
            // this ID fails the cast.
            id = R.id.vacancy_request_perform;
            MaterialButton vacancyRequestPerform = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestPerform == null) {
                break missingId;
            }

            // The progress lookup casts to the Material CircularProgressIndicator, not to the
            // platform ProgressBar.
            id = R.id.vacancy_request_progress;
            CircularProgressIndicator vacancyRequestProgress = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestProgress == null) {
                break missingId;
            }

            // The select-all pair is checked before select_title, because select_all sorts ahead
            // of select_title.
            id = R.id.vacancy_request_select_all;
            MaterialCheckBox vacancyRequestSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestSelectAll == null) {
                break missingId;
            }

            id = R.id.vacancy_request_select_all_container;
            LinearLayout vacancyRequestSelectAllContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestSelectAllContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_select_title;
            MaterialTextView vacancyRequestSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestSelectTitle == null) {
                break missingId;
            }

            // The text_fields_container lookup expects a RecyclerView even though its name ends in
            // container; declaring a layout class under this ID would fail the cast here.
            id = R.id.vacancy_request_text_fields_container;
            RecyclerView vacancyRequestTextFieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestTextFieldsContainer == null) {
                break missingId;
            }

            // The timetable container is cast to ConstraintLayout like the root, but it is a
            // descendant found by ID, not the root itself.
            id = R.id.vacancy_request_timetable_container;
            ConstraintLayout vacancyRequestTimetableContainer = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestTimetableContainer == null) {
                break missingId;
            }

            id = R.id.vacancy_request_timetable_icon;
            ImageView vacancyRequestTimetableIcon = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestTimetableIcon == null) {
                break missingId;
            }

            id = R.id.vacancy_request_timetable_title;
            MaterialTextView vacancyRequestTimetableTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestTimetableTitle == null) {
                break missingId;
            }

            // The last lookup. Reaching the return below means every ID above resolved to a view
            // of its declared type.
            id = R.id.vacancy_request_title;
            MaterialTextView vacancyRequestTitle = ViewBindings.findChildViewById(rootView, id);
            if (vacancyRequestTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a non-ConstraintLayout root throws
            // ClassCastException only once every child ID has been found. The arguments follow the
            // constructor's parameter order one for one; swapping two of the same type still
            // compiles.
            return new FragmentVacancyRequestBinding((ConstraintLayout) rootView, vacancyRequestCalendar,
                    vacancyRequestContent, vacancyRequestFields, vacancyRequestFieldsActualAddress,
                    vacancyRequestFieldsActualAddressContainer, vacancyRequestFieldsActualAddressInputContainer,
                    vacancyRequestFieldsActualAddressSubtitle, vacancyRequestFieldsActualAddressTitle,
                    vacancyRequestFieldsBirth, vacancyRequestFieldsBirthContainer,
                    vacancyRequestFieldsBirthInputContainer, vacancyRequestFieldsBirthSubtitle,
                    vacancyRequestFieldsBirthTitle, vacancyRequestFieldsContactAdd,
                    vacancyRequestFieldsContactContainer, vacancyRequestFieldsContactSubtitle,
                    vacancyRequestFieldsContactTitle, vacancyRequestFieldsContainer,
                    vacancyRequestFieldsDriverLicenceCheck, vacancyRequestFieldsDriverLicenceContainer,
                    vacancyRequestFieldsDriverLicenceSubtitle, vacancyRequestFieldsDriverLicenceTitle,
                    vacancyRequestFieldsEducationContainer, vacancyRequestFieldsEducationLevel,
                    vacancyRequestFieldsEducationLevelContainer, vacancyRequestFieldsEducationLevelInputContainer,
                    vacancyRequestFieldsEducationLevelSubtitle, vacancyRequestFieldsEducationLevelTitle,
                    vacancyRequestFieldsEducationSubtitle, vacancyRequestFieldsEducationTitle,
                    vacancyRequestFieldsEducations, vacancyRequestFieldsEducationsAdd,
                    vacancyRequestFieldsForeignAddress, vacancyRequestFieldsForeignAddressContainer,
                    vacancyRequestFieldsForeignPassportBirthplace,
                    vacancyRequestFieldsForeignPassportBirthplaceContainer,
                    vacancyRequestFieldsForeignPassportExpirationDate,
                    vacancyRequestFieldsForeignPassportExpirationDateContainer,
                    vacancyRequestFieldsForeignPassportIssueDate,
                    vacancyRequestFieldsForeignPassportIssueDateContainer,
                    vacancyRequestFieldsForeignPassportNumber,
                    vacancyRequestFieldsForeignPassportNumberContainer, vacancyRequestFieldsGender,
                    vacancyRequestFieldsGenderContainer, vacancyRequestFieldsGenderInputContainer,
                    vacancyRequestFieldsGenderSubtitle, vacancyRequestFieldsGenderTitle,
                    vacancyRequestFieldsJobContainer, vacancyRequestFieldsJobSubtitle,
                    vacancyRequestFieldsJobTitle, vacancyRequestFieldsJobs, vacancyRequestFieldsJobsAdd,
                    vacancyRequestFieldsLanguages, vacancyRequestFieldsLanguagesAdd,
                    vacancyRequestFieldsLanguagesContainer, vacancyRequestFieldsLanguagesSubtitle,
                    vacancyRequestFieldsLanguagesTitle, vacancyRequestFieldsMotivationLetter,
                    vacancyRequestFieldsMotivationLetterContainer,
                    vacancyRequestFieldsMotivationLetterInputContainer,
                    vacancyRequestFieldsMotivationLetterSubtitle, vacancyRequestFieldsMotivationLetterTitle,
                    vacancyRequestFieldsPassportAddress, vacancyRequestFieldsPassportAddressContainer,
                    vacancyRequestFieldsPassportBirthPlace, vacancyRequestFieldsPassportBirthPlaceContainer,
                    vacancyRequestFieldsPassportContainer, vacancyRequestFieldsPassportDate,
                    vacancyRequestFieldsPassportDateContainer, vacancyRequestFieldsPassportNumber,
                    vacancyRequestFieldsPassportNumberContainer, vacancyRequestFieldsPassportOrganization,
                    vacancyRequestFieldsPassportOrganizationCode,
                    vacancyRequestFieldsPassportOrganizationCodeContainer,
                    vacancyRequestFieldsPassportOrganizationContainer, vacancyRequestFieldsPassportSeries,
                    vacancyRequestFieldsPassportSeriesContainer, vacancyRequestFieldsPassportSubtitle,
                    vacancyRequestFieldsPassportTitle, vacancyRequestFieldsPersonNameContainer,
                    vacancyRequestFieldsPersonNameName, vacancyRequestFieldsPersonNameNameContainer,
                    vacancyRequestFieldsPersonNameSubtitle, vacancyRequestFieldsPersonNameSurname,
                    vacancyRequestFieldsPersonNameSurnameContainer, vacancyRequestFieldsPersonNameTitle,
                    vacancyRequestFieldsPhone, vacancyRequestFieldsPhoneContainer,
                    vacancyRequestFieldsPhoneInputContainer, vacancyRequestFieldsPhoneSubtitle,
                    vacancyRequestFieldsPhoneTitle, vacancyRequestFieldsSettlement,
                    vacancyRequestFieldsSettlementContainer, vacancyRequestFieldsSettlementInputContainer,
                    vacancyRequestFieldsSettlementSubtitle, vacancyRequestFieldsSettlementTitle,
                    vacancyRequestFieldsSocialFacebook, vacancyRequestFieldsSocialFacebookContainer,
                    vacancyRequestFieldsSocialFacebookInputContainer,
                    vacancyRequestFieldsSocialFacebookSubtitle, vacancyRequestFieldsSocialFacebookTitle,
                    vacancyRequestFieldsSocialInstagram, vacancyRequestFieldsSocialInstagramContainer,
                    vacancyRequestFieldsSocialInstagramInputContainer,
                    vacancyRequestFieldsSocialInstagramSubtitle, vacancyRequestFieldsSocialInstagramTitle,
                    vacancyRequestFieldsSocialOk, vacancyRequestFieldsSocialOkContainer,
                    vacancyRequestFieldsSocialOkInputContainer, vacancyRequestFieldsSocialOkSubtitle,
                    vacancyRequestFieldsSocialOkTitle, vacancyRequestFieldsSocialTelegram,
                    vacancyRequestFieldsSocialTelegramContainer,
                    vacancyRequestFieldsSocialTelegramInputContainer,
                    vacancyRequestFieldsSocialTelegramSubtitle, vacancyRequestFieldsSocialTelegramTitle,
                    vacancyRequestFieldsSocialVk, vacancyRequestFieldsSocialVkContainer,
                    vacancyRequestFieldsSocialVkInputContainer, vacancyRequestFieldsSocialVkSubtitle,
                    vacancyRequestFieldsSocialVkTitle, vacancyRequestFieldsSocialYoutube,
                    vacancyRequestFieldsSocialYoutubeContainer,
                    vacancyRequestFieldsSocialYoutubeInputContainer,
                    vacancyRequestFieldsSocialYoutubeSubtitle, vacancyRequestFieldsSocialYoutubeTitle,
                    vacancyRequestFieldsTShirtSize, vacancyRequestFieldsTShirtSizeContainer,
                    vacancyRequestFieldsTShirtSizeInputContainer, vacancyRequestFieldsTShirtSizeSubtitle,
                    vacancyRequestFieldsTShirtSizeTitle, vacancyRequestFieldsTypeOfEmployment,
                    vacancyRequestFieldsTypeOfEmploymentContainer,
                    vacancyRequestFieldsTypeOfEmploymentInputContainer,
                    vacancyRequestFieldsTypeOfEmploymentSubtitle, vacancyRequestFieldsTypeOfEmploymentTitle,
                    vacancyRequestFieldsVolunteerOrganization,
                    vacancyRequestFieldsVolunteerOrganizationContainer,
                    vacancyRequestFieldsVolunteerOrganizationInputContainer,
                    vacancyRequestFieldsVolunteerOrganizationSubtitle,
                    vacancyRequestFieldsVolunteerOrganizationTitle, vacancyRequestOffer,
                    vacancyRequestOfferCheckbox, vacancyRequestOfferContainer,
                    vacancyRequestParticipantMessage, vacancyRequestPerform, vacancyRequestProgress,
                    vacancyRequestSelectAll, vacancyRequestSelectAllContainer, vacancyRequestSelectTitle,
                    vacancyRequestTextFieldsContainer, vacancyRequestTimetableContainer,
                    vacancyRequestTimetableIcon, vacancyRequestTimetableTitle, vacancyRequestTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form, ending for example in id/vacancy_request_title, so the message
        // names the view rather than a raw integer. It throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, not as an inflation or resource
        // exception, so a catch meant for those will not stop it. The message reads Missing
        // required view with ID: followed by the name resolved above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

package ru.melrero.main.profile_edit

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Sends the profile edit screen's taps to a single ProfileEditClickHandler as ProfileEditClick
 * values.
 */
internal class ProfileEditClicksCollector(
    private val fragment: ProfileEditFragment,
) {

    /**
     * Suspends for as long as the merged click flows are collected. Throttling is applied after
     * the merge, so it limits taps across all these views together rather than per view. For
     * example, quick taps on Gender and then Birth pass through one throttle.
     */
    suspend fun collect() {
        // Every click is mapped to the section or field it belongs to before the streams are merged
        merge(
            fragment.binding.profileEditInfoWithoutSecondNameContainer.onClick.map { ProfileEditClick.WithoutSecondName },
            fragment.binding.profileEditInfoGender.onClick.map { ProfileEditClick.Gender },
            fragment.binding.profileEditInfoBirth.onClick.map { ProfileEditClick.Birth },
            fragment.binding.profileEditInfoOrganization.onClick.map { ProfileEditClick.Organization },
            fragment.binding.profileEditEducationsLevel.onClick.map { ProfileEditClick.EducationsLevel },
            fragment.binding.profileEditContactsCountry.onClick.map { ProfileEditClick.ContactsCountry },
            fragment.binding.profileEditContactsSettlement.onClick.map { ProfileEditClick.ContactsSettlement },
            fragment.binding.profileEditInfoRussianCitizenshipContainer.onClick.map { ProfileEditClick.RussianCitizenship },
            fragment.binding.profileEditAboutTitle.onClick.map { ProfileEditClick.AboutTitle },
            fragment.binding.profileEditSocialsTitle.onClick.map { ProfileEditClick.SocialsTitle },
            fragment.binding.profileEditContactsTitle.onClick.map { ProfileEditClick.ContactsTitle },
            fragment.binding.profileEditLanguagesTitle.onClick.map { ProfileEditClick.LanguagesTitle },
            fragment.binding.profileEditEducationsTitle.onClick.map { ProfileEditClick.EducationsTitle },
            fragment.binding.profileEditJobsTitle.onClick.map { ProfileEditClick.JobsTitle },
            fragment.binding.profileEditInfoTitle.onClick.map { ProfileEditClick.InfoTitle },
            fragment.binding.profileEditInfoTypeOfEmployment.onClick.map { ProfileEditClick.TypeOfEmployment },
            fragment.binding.profileEditInfoTShirtSize.onClick.map { ProfileEditClick.TShirtSize },
            fragment.binding.profileEditInfoMedicalHistoryContainer.onClick.map { ProfileEditClick.MedicalHistory },
            fragment.binding.profileEditInfoDriverLicenceContainer.onClick.map { ProfileEditClick.DriverLicence },
            fragment.binding.profileEditAdditionalTitle.onClick.map { ProfileEditClick.AdditionalTitle },
            fragment.binding.profileEditAdditionalPassportAdd.onClick.map { ProfileEditClick.PassportAdd },
            fragment.binding.profileEditAdditionalForeignPassportIssueDate.onClick.map { ProfileEditClick.ForeignPassportIssueDate },
            fragment.binding.profileEditAdditionalForeignPassportExpirationDate.onClick.map { ProfileEditClick.ForeignPassportExpirationDate },
        ).throttleUserInput().collect(ProfileEditClickHandler(fragment))
    }

}

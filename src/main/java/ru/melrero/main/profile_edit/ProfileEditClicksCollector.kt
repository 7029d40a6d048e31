/*
 * Turns taps on the profile edit screen's views into ClickType values and passes them all to one
 * ClickTypeCollector. Each view's onClick flow is mapped to a fixed ClickType, and all the flows
 * are merged into one stream. That stream is throttled with throttleUserInput and then collected
 * by a ClickTypeCollector built from the same fragment. The collect method suspends for as long as
 * that collection runs, so the caller has to run it in a coroutine. The fragment's binding must
 * also exist when collect is called, because every view is read from it.
 */
package ru.melrero.main.profile_edit

import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onClick
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Sends the profile edit screen's taps to a single ClickTypeCollector as ClickType values.
 */
internal class ProfileEditClicksCollector(
    private val fragment: ProfileEditFragment,
) {

    /**
     * merge collects all 23 mapped flows at the same time, so taps from different views arrive in
     * one stream in the order they happen. throttleUserInput is applied after the merge, so any
     * limiting it does covers the combined stream and not each view separately. For example, a tap
     * on the gender view right after a tap on the birth view falls under the same throttle as two
     * taps on one view. A new tappable view only reaches the collector if its mapped flow is added
     * to this merge call.
     */
    suspend fun collect() {
        // Every click is mapped to the section or field it belongs to before the streams are merged
        merge(
            fragment.binding.profileEditInfoWithoutSecondNameContainer.onClick.map { ProfileEditFragment.ClickType.WithoutSecondName },
            fragment.binding.profileEditInfoGender.onClick.map { ProfileEditFragment.ClickType.Gender },
            fragment.binding.profileEditInfoBirth.onClick.map { ProfileEditFragment.ClickType.Birth },
            fragment.binding.profileEditInfoOrganization.onClick.map { ProfileEditFragment.ClickType.Organization },
            fragment.binding.profileEditEducationsLevel.onClick.map { ProfileEditFragment.ClickType.EducationLevel },
            fragment.binding.profileEditContactsCountry.onClick.map { ProfileEditFragment.ClickType.Country },
            fragment.binding.profileEditContactsSettlement.onClick.map { ProfileEditFragment.ClickType.Settlement },
            fragment.binding.profileEditInfoRussianCitizenshipContainer.onClick.map { ProfileEditFragment.ClickType.CheckRussianCitizenship },
            fragment.binding.profileEditAboutTitle.onClick.map { ProfileEditFragment.ClickType.AboutExpanding },
            fragment.binding.profileEditSocialsTitle.onClick.map { ProfileEditFragment.ClickType.SocialsExpanding },
            fragment.binding.profileEditContactsTitle.onClick.map { ProfileEditFragment.ClickType.ContactsExpanding },
            fragment.binding.profileEditLanguagesTitle.onClick.map { ProfileEditFragment.ClickType.LanguagesExpanding },
            fragment.binding.profileEditEducationsTitle.onClick.map { ProfileEditFragment.ClickType.EducationsExpanding },
            fragment.binding.profileEditJobsTitle.onClick.map { ProfileEditFragment.ClickType.JobsExpanding },
            fragment.binding.profileEditInfoTitle.onClick.map { ProfileEditFragment.ClickType.InfoExpanding },
            fragment.binding.profileEditInfoTypeOfEmployment.onClick.map { ProfileEditFragment.ClickType.TypeOfEmployment },
            fragment.binding.profileEditInfoTShirtSize.onClick.map { ProfileEditFragment.ClickType.TShirtSize },
            fragment.binding.profileEditInfoMedicalHistoryContainer.onClick.map { ProfileEditFragment.ClickType.MedicalHistory },
            fragment.binding.profileEditInfoDriverLicenceContainer.onClick.map { ProfileEditFragment.ClickType.DriverLicence },
            fragment.binding.profileEditAdditionalTitle.onClick.map { ProfileEditFragment.ClickType.AdditionalExpanding },
            fragment.binding.profileEditAdditionalPassportAdd.onClick.map { ProfileEditFragment.ClickType.PassportEdit },
            fragment.binding.profileEditAdditionalForeignPassportIssueDate.onClick.map { ProfileEditFragment.ClickType.PassportIssueDate },
            fragment.binding.profileEditAdditionalForeignPassportExpirationDate.onClick.map { ProfileEditFragment.ClickType.PassportExpirationDate },
        ).throttleUserInput().collect(ClickTypeCollector(fragment))
    }

}

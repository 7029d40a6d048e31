/*
 * Turns each Boolean from the expanded-info flow into view changes: one visibility flag shared by
 * eleven info containers and an arrow icon on the section title. The binding and context are read
 * again on every emit, and requireContext throws if the fragment is not attached at that moment.
 */
package ru.melrero.main.profile_edit

import androidx.core.content.ContextCompat

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R

// Shows or hides the personal info fields and flips the arrow on the section title.
internal class InfoExpandedCollector(private val fragment: ProfileEditFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(fragment.binding) {
            // Every container gets the same value, so a new field in this section stays out of
            // sync unless its container is added to this list.
            sequenceOf(
                profileEditInfoNameContainer,
                profileEditInfoSurnameContainer,
                profileEditInfoSecondNameContainer,
                profileEditInfoGenderContainer,
                profileEditInfoBirthContainer,
                profileEditInfoRussianCitizenshipContainer,
                profileEditInfoTypeOfEmploymentContainer,
                profileEditInfoTShirtSizeContainer,
                profileEditInfoOrganizationContainer,
                profileEditInfoMedicalHistoryContainer,
                profileEditInfoDriverLicenceContainer
            ).forEach { it.isGoneVisible = value }

            with(fragment.requireContext()) {
                // The arguments run left, top, right, bottom, so only the right-hand icon is set
                // and the other three are cleared; true shows ic_arrow_up and false shows
                // ic_arrow_down.
                profileEditInfoTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(this, if (value) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down),
                    null
                )
            }
        }
    }
}

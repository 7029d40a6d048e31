/*
 * Switches the profile form between Russian and foreign layouts on each emitted location, then
 * rebinds the phone input. A null location counts as Russian. Each emission sets two groups of
 * containers to opposite visibility and redoes the phone binding.
 */
package ru.melrero.main.profile_edit

import androidx.lifecycle.lifecycleScope
import common.library.android.widget.isGoneVisible
import common.library.core.orTrue
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.input.bind
import ru.melrero.domain.common.Location

class CountryPickerCollector(private val fragment: ProfileEditFragment) : FlowCollector<Location?> {

    override suspend fun emit(value: Location?) {
        // orTrue turns a null result into true, so a null location leaves the foreign fields
        // hidden and the Russian ones shown.
        val isRussian = value?.isRussia.orTrue()
        fragment.binding.apply {
            // The foreign passport and address containers are visible only when the location is
            // not Russian.
            arrayOf(
                profileEditAdditionalForeignPassportNumberContainer,
                profileEditAdditionalForeignPassportIssueDateContainer,
                profileEditAdditionalForeignPassportExpirationDateContainer,
                profileEditAdditionalForeignPassportBirthplaceContainer,
                profileEditAdditionalForeignAddressContainer
            )
                .forEach { it.isGoneVisible = !isRussian }

            // The SNILS container and the add-passport action follow the opposite rule: visible
            // only for Russia.
            arrayOf(profileEditAdditionalSnilsContainer, profileEditAdditionalPassportAdd)
                .forEach { it.isGoneVisible = isRussian }

            // The phone binding is redone on every emission, so isInternational is read again from
            // the view model each time the location changes.
            fragment.viewModel.phoneInputControl.bind(
                profileEditContactsPhone, profileEditContactsPhoneContainer,
                fragment.viewLifecycleOwner.lifecycleScope, isPhone = true,
                isInternational = fragment.viewModel.isInternationalPhone()
            )
        }
    }
}

/*
 * Mirrors each emitted driver licence flag onto its checkbox in the profile edit screen; a null
 * flag leaves it unchecked.
 */
package ru.melrero.main.profile_edit

import common.library.core.orFalse
import kotlinx.coroutines.flow.FlowCollector

class DriverLicenceCollector(
    private val fragment: ProfileEditFragment
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        fragment.binding.profileEditInfoDriverLicenceCheck.isChecked = value.orFalse()
    }
}

/*
 * Shows each emitted gender description in its field, and a null emission empties the field.
 */
package ru.melrero.main.profile_edit

import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.flow.FlowCollector

internal class GenderDisplayCollector(
    private val fragment: ProfileEditFragment
) : FlowCollector<StringDesc?> {

    override suspend fun emit(value: StringDesc?) {
        val context = fragment.requireContext()
        // Resolved per emission, so it follows the current context.
        fragment.binding.profileEditInfoGender.setText(value?.toString(context))
    }
}

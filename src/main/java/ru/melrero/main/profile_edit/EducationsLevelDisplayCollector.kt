/*
 * Writes each emitted education-level description into the fragment's field, resolving it against
 * the fragment's context.
 */
package ru.melrero.main.profile_edit

import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.flow.FlowCollector

internal class EducationsLevelDisplayCollector(
    private val fragment: ProfileEditFragment
) : FlowCollector<StringDesc?> {
    override suspend fun emit(value: StringDesc?) {
        val context = fragment.requireContext()
        // A null value passes null to setText, which empties the field.
        fragment.binding.profileEditEducationsLevel.setText(value?.toString(context))
    }
}

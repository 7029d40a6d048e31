package ru.melrero.main.profile_edit

import dev.icerock.moko.resources.desc.StringDesc
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User

/**
 * The user is captured once, so later verification changes are not reflected here.
 */
internal class BirthDisplayCollector(
    private val fragment: ProfileEditFragment,
    private val user: User
) : FlowCollector<StringDesc?> {
    override suspend fun emit(value: StringDesc?) {
        // Once a birth date is set, it stays editable only for non-Russian, non-ESIA-verified profiles.
        fragment.binding.profileEditInfoBirthContainer.isEnabled =
            value == null || !(fragment.viewModel.isRussianProfile() || user.isEsiaVerified)
        // A null value clears the field rather than keeping the previous date.
        val context = fragment.requireContext()
        fragment.binding.profileEditInfoBirth.setText(value?.toString(context))
    }
}

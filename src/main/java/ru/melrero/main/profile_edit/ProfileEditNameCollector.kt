/*
 * Enables the name container only when the user's stored name has at most one character or the
 * profile is neither Russian nor isEsiaVerified; the emitted string itself is ignored.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User

internal class ProfileEditNameCollector(
    private val fragment: ProfileEditFragment,
    private val user: User,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val nameLength = user.name.name?.length ?: 0
        val isRussianVerification = fragment.viewModel.isRussianProfile() || user.isEsiaVerified
        fragment.binding.profileEditInfoNameContainer.isEnabled = nameLength <= 1 || !isRussianVerification
    }

}

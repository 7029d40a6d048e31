/*
 * Recomputes whether the surname field is editable on each surname input emission. The check uses
 * the user's stored surname, not the emitted text.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User

class SurnameInputCollector(
    private val fragment: ProfileEditFragment,
    private val user: User
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        fragment.binding.apply {
            val name = user.name
            // Editable when the stored surname has at most one character (a null surname counts as
            // 0), so "A" stays editable. It is also editable for a non-Russian profile whose user
            // is not isEsiaVerified.
            profileEditInfoSurnameContainer.isEnabled =
                (name.surname?.length ?: 0) <= 1 || (!fragment.viewModel.isRussianProfile() && !user.isEsiaVerified)
        }
    }
}

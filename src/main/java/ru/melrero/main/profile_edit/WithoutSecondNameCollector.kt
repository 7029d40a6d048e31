/*
 * Sets the without-second-name checkbox from each emitted flag and recomputes whether that
 * checkbox and the second-name field can be edited. Both use one unlock rule based on the user's
 * stored second name and verification.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.profile.User

class WithoutSecondNameCollector(
    private val fragment: ProfileEditFragment,
    private val user: User
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.binding.apply {
            profileEditInfoWithoutSecondNameCheck.isChecked = value

            val name = user.name
            // Unlocked when no second name is stored (null or empty), or for a non-Russian profile
            // whose user is not isEsiaVerified.
            profileEditInfoWithoutSecondNameContainer.isEnabled =
                name.secondName.isNullOrEmpty() || (!fragment.viewModel.isRussianProfile() && !user.isEsiaVerified)

            // Uses the same rule, except that a checked box (value true) always locks the
            // second-name field.
            profileEditInfoSecondNameContainer.isEnabled =
                !value && (name.secondName.isNullOrEmpty() || (!fragment.viewModel.isRussianProfile() && !user.isEsiaVerified))
        }
    }
}

/*
 * Shows each emitted avatar file in the profile edit screen's avatar view. When there is no image,
 * it falls back to the user's initials.
 */
package ru.melrero.main.profile_edit

import arrow.core.some
import common.library.android.input.InputElement
import common.library.core.EqualityComparators
import common.library.core.firstLetters
import common.library.core.images.setAvatar
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.R
import ru.melrero.domain.File
import ru.melrero.domain.profile.User

class AvatarCollector(
    private val fragment: ProfileEditFragment,
    private val user: User,
) : FlowCollector<File?> {

    override suspend fun emit(file: File?) {
        // The emitted file, even when null, is wrapped as the element's original data. The avatar
        // view gets its uri, or null when no data is read back.
        val inputElement = InputElement.ofOriginal(
            originalData = file.some(),
            comparator = EqualityComparators.value(),
        )

        fragment.binding.profileEditAvatar.setAvatar(
            avatar = inputElement.tryGetData().orNull()?.uri,
            firstLetter = user.name.firstLetters().ifBlank { "?" },
            circleColor = R.color.color_white,
        )
    }
}

/*
 * Redraws the logo avatar from the Input, passing the nullable logo URI, the name's initials and
 * the primary colour to setAvatar.
 */
package ru.melrero.main.profile_edit.editOrganization

import common.library.core.images.setAvatar
import ru.melrero.R

internal class LogoAvatarUpdater(private val fragment: EditOrganizationFragment) {

    fun update(input: EditOrganizationState.Input) {
        // Initials of the organization name, at most three letters
        val avatarName = input.organizationName
            .split(' ')
            .fold(initial = "") { acc, part ->
                if (part.isBlank()) acc else acc + part.first()
            }
            .let {
                // For "Big Red Apple Co" the fold gives "BRAC", cut to "BRA". Double spaces yield
                // blank parts, which are skipped.
                if (it.length > 3) it.take(3) else it
            }
        // An empty name folds to "", so "?" is sent.
        fragment.binding.logo.setAvatar(
            avatar = input.logo?.uri,
            firstLetter = avatarName.ifBlank { "?" },
            circleColor = R.color.color_primary
        )
    }
}

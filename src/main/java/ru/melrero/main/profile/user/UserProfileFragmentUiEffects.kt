/*
 * Collects the profile view model's UI effects and carries out each one on the fragment. An effect
 * can show a message, navigate to an event, navigate to the organization status help screen with
 * the volunteer deeplink type, or open a social link. The function suspends for as long as the
 * effect flow is being collected.
 */
package ru.melrero.main.profile.user

import android.content.ClipData

import androidx.navigation.fragment.findNavController

import common.library.android.clipboardManager
import common.library.android.intent.newTask
import common.library.android.intent.startActivityBy
import common.library.android.intent.view
import common.library.android.string.rString
import ru.melrero.R
import ru.melrero.main.event.EventFragment
import ru.melrero.main.profile.organization.HelpMessageFragment
import ru.melrero.main.profile.organization.HelpMessageType
import ru.melrero.main.profile.user.UserProfileViewModel.UiEffect

internal suspend fun UserProfileFragment.collectUiEffects() {
    viewModel
        .uiEffectsFlow
        .collect { effect ->
            when (effect) {
                is UiEffect.ShowMessage -> messageDisplay.showMessage(effect.message)

                is UiEffect.NavigateToEvent -> EventFragment.navigate(findNavController(), bundler)
                    .toEvent(R.id.main__event, effect.eventId)

                is UiEffect.NavigateToOrganizationStatusHelp -> HelpMessageFragment.navigate(findNavController(), bundler)
                    .to(R.id.organizationStatusHelpFragment, HelpMessageType.VolunteerDeeplink)

                is UiEffect.NavigateToSocialLink -> try {
                    // Opens the URI with a view intent flagged to start a new task.
                    startActivityBy {
                        it.view(effect.uri).newTask()
                    }
                } catch (exception: Exception) {
                    // If starting the activity throws, the link text is copied to the clipboard
                    // instead and a copied message is shown. When there is no context or clipboard
                    // manager, nothing is copied or shown.
                    val clip = ClipData.newPlainText("text", effect.uri.toString())
                    context?.clipboardManager?.let {
                        it.setPrimaryClip(clip)
                        messageDisplay.showMessage(
                            R.string.profile_socials_copied.rString
                        )
                    }
                }
            }
        }
}

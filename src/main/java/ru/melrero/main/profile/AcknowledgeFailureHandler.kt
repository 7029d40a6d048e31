/*
 * Reacts to a failure acknowledgement by updating the fragment's state through its agent; the
 * message argument itself is never read.
 */
package ru.melrero.main.profile

import arrow.core.Option

import common.library.android.string.RString

internal class AcknowledgeFailureHandler(private val fragment: VolunteerBookFragment) :
    suspend (Option<RString>) -> Unit {
    override suspend operator fun invoke(message: Option<RString>) {
        fragment.state.agent.send { current ->
            if (current is VolunteerBookState.Processing) {
                // Only a Processing state changes, through its own handleFailed.
                current.handleFailed()
            } else {
                // Any other state passes through unchanged.
                current
            }
        }
    }
}

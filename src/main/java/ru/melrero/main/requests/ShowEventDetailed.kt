/*
 * Renders the displaying state by binding the event and organizer from fragment fields, falling
 * back when either is missing, then hiding both progress indicators.
 */
package ru.melrero.main.requests

import androidx.navigation.fragment.findNavController
import common.library.android.widget.gone

internal class ShowEventDetailed(private val fragment: EventDetailedFragment) {
    operator fun invoke(displaying: EventDetailedState.DisplayingEventDetailed) {
        // When vacancyRequest is null, the fragment navigates up instead of binding.
        fragment.vacancyRequest?.let(fragment::bindEvent) ?: fragment.findNavController().navigateUp()
        // A null organizer hides the organizer container.
        fragment.organizer?.let(fragment::bindOrganizer) ?: fragment.binding.organizerContainer.gone()
        fragment.binding.progress.gone()
        fragment.binding.progressOrganization.gone()
    }
}

/*
 * Navigates to the webView destination with an offer URL built from the Input state's event id.
 */
package ru.melrero.main.vacancy_request

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class OfferNavigationAction(
    private val fragment: VacancyRequestFragment
) {

    suspend operator fun invoke(input: Pair<Unit, VacancyRequestState.Input>) {
        val eventId = input.second.vacancy.event?.eventId
        // A vacancy without an event, or an event without an id, leaves navigation untouched.
        if (eventId != null) {
            val url = fragment.buildOfferUrl(eventId).toString()
            fragment.findNavController().navigate(R.id.webView, bundleOf("URL" to url))
        }
    }
}

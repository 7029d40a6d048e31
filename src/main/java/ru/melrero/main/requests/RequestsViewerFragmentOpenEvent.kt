/*
 * Navigates from the requests screen to the event detail screen, packing the VacancyRequest into a
 * new Bundle through the fragment's bundler together with its Gson Type.
 */
package ru.melrero.main.requests

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.domain.common.vacancy.VacancyRequest

internal suspend fun RequestsViewerFragment.openEvent(
    event: VacancyRequest
) {
    // findNavController fails if the fragment is not hosted by a navigation host.
    findNavController().navigate(
        R.id.main__requests_to_eventDetailedFragment,
        bundler.intoBundle(
            VacancyRequestTypeToken().type,
            event,
            Bundle()
        )
    )
}

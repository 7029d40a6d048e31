/*
 * A callable wrapper that forwards a location to the fragment's enableUserFineLocation as a
 * suspend call.
 */
package ru.melrero.main.search.events.map

import ru.melrero.domain.common.Location

internal class EnableUserFineLocation(
    private val fragment: EventsSearchMapFragment,
) {

    suspend operator fun invoke(location: Location) {
        fragment.enableUserFineLocation(location)
    }

}

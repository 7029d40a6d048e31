/*
 * Opens the event screen for a given id through EventFragment's navigation helper, using this
 * fragment's nav controller and bundler.
 */
package ru.melrero.main.crm.request

import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.domain.events.EventId
import ru.melrero.main.event.EventFragment

internal fun CrmVolunteerRequestFragment.openEvent(id: EventId) =
    EventFragment.navigate(findNavController(), bundler).toEvent(
        R.id.action_crmVolunteerRequestFragment_to_main__event,
        id
    )

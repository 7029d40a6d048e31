/*
 * Holds a Kodein type reference that names the EventsAdapter type for a bound dependency lookup.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference
import ru.melrero.main.organization.EventsAdapter

class BoundEventsAdapterRef : TypeReference<EventsAdapter>()

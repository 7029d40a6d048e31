/*
 * Subclass of Kodein TypeReference that captures EventsAdapter as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.main.organization.EventsAdapter

class EventsAdapterTypeRef : TypeReference<EventsAdapter>()

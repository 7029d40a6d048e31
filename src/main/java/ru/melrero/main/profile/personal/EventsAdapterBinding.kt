/*
 * Kodein TypeReference that captures the EventsAdapter type for DI lookups.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference

import ru.melrero.main.organization.EventsAdapter

internal class EventsAdapterBinding: TypeReference<EventsAdapter>()

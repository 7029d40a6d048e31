/*
 * Kodein TypeReference for EventsAdapter, separate from EventsAdapterBinding.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference

import ru.melrero.main.organization.EventsAdapter

internal class EventsAdapterSingleton: TypeReference<EventsAdapter>()

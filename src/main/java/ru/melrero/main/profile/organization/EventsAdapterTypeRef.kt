/*
 * Subclassing Kodein's TypeReference keeps the EventsAdapter type readable at runtime.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference

import ru.melrero.main.organization.EventsAdapter

private class EventsAdapterTypeRef : TypeReference<EventsAdapter>()

/*
 * Kodein type token for EventsAdapter, which comes from this same package.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

class EventsAdapterType : TypeReference<EventsAdapter>()

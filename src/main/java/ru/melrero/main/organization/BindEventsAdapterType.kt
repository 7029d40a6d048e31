/*
 * Captures EventsAdapter as a Kodein type reference through a private subclass.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

private class BindEventsAdapterType : TypeReference<EventsAdapter>()

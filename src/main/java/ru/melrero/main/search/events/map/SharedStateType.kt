/*
 * A Kodein TypeReference subclass that keys retrieval of the shared EventsSearchMapSharedState
 * instance by its full type.
 */
package ru.melrero.main.search.events.map

import org.kodein.di.TypeReference

internal class SharedStateType : TypeReference<EventsSearchMapSharedState>()

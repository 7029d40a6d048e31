/*
 * Captures EventsSearchMapSharedState as a Kodein type token through the generic TypeReference
 * superclass.
 */
package ru.melrero.main

import org.kodein.di.TypeReference
import ru.melrero.main.search.events.map.EventsSearchMapSharedState

class EventsSearchMapSharedStateSingletonType : TypeReference<EventsSearchMapSharedState>()

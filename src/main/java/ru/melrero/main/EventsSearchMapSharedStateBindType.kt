/*
 * Kodein type token that keeps EventsSearchMapSharedState as a runtime type through its
 * TypeReference superclass.
 */
package ru.melrero.main

import org.kodein.di.TypeReference
import ru.melrero.main.search.events.map.EventsSearchMapSharedState

class EventsSearchMapSharedStateBindType : TypeReference<EventsSearchMapSharedState>()

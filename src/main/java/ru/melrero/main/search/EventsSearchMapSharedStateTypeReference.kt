/*
 * Subclassing TypeReference keeps the EventsSearchMapSharedState type available for Kodein
 * dependency lookup.
 */
package ru.melrero.main.search

import org.kodein.di.TypeReference

import ru.melrero.main.search.events.map.EventsSearchMapSharedState

class EventsSearchMapSharedStateTypeReference : TypeReference<EventsSearchMapSharedState>()

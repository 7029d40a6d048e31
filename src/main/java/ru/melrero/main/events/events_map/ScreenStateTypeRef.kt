/*
 * Captures ScreenState of EventsMapState as a Kodein TypeReference, keeping its generic argument.
 */
package ru.melrero.main.events.events_map

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

private class ScreenStateTypeRef : TypeReference<ScreenState<EventsMapState>>()

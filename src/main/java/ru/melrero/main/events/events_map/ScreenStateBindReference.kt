/*
 * Kodein type token that keeps the generic argument of ScreenState<EventsMapState> for binding.
 */
package ru.melrero.main.events.events_map

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class ScreenStateBindReference: TypeReference<ScreenState<EventsMapState>>()

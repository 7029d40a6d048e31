/*
 * Kodein type token for ScreenState<EventsMapState>, of the same type as the bind token.
 */
package ru.melrero.main.events.events_map

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class ScreenStateSingletonReference: TypeReference<ScreenState<EventsMapState>>()

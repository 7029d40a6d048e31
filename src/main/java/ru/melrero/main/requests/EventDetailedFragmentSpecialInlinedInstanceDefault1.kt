/*
 * Kodein type token that keeps the full ScreenState<EventDetailedState> generic type.
 */
package ru.melrero.main.requests

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class EventDetailedFragmentSpecialInlinedInstanceDefault1 : TypeReference<ScreenState<EventDetailedState>>()

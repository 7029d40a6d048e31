/*
 * Subclasses Kodein's TypeReference, capturing ScreenState<EventDetailedState> with its generic
 * argument intact at runtime.
 */
package ru.melrero.main.requests

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class EventDetailedFragment__init__lambda_0__inlined_singleton_default_1 : TypeReference<ScreenState<EventDetailedState>>()

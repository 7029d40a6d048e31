/*
 * Subclasses Kodein's TypeReference so ScreenState<EventDetailedState> keeps its generic argument
 * at runtime.
 */
package ru.melrero.main.requests

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class EventDetailedFragment__init__lambda_0__inlined_bind_default_1 : TypeReference<ScreenState<EventDetailedState>>()

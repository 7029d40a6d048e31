/*
 * Captures ScreenState<RequestsFilterState>, including its inner type argument, as a Kodein type
 * token.
 */
package ru.melrero.main

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.requests.RequestsFilterState

class RequestsFilterStateSingletonType : TypeReference<ScreenState<RequestsFilterState>>()

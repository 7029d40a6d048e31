/*
 * Kodein type token for ScreenState<RequestsFilterState> that keeps the nested generic argument at
 * runtime.
 */
package ru.melrero.main

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.requests.RequestsFilterState

class RequestsFilterStateBindType : TypeReference<ScreenState<RequestsFilterState>>()

/*
 * Kodein TypeReference subclass keeping ScreenState's RequestsFilterState type argument at
 * runtime.
 */
package ru.melrero.main.requests

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class RequestsScreenStateType : TypeReference<ScreenState<RequestsFilterState>>()

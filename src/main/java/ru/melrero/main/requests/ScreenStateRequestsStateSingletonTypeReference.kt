/*
 * Captures ScreenState of RequestsState as a Kodein TypeReference, identical to the bind
 * reference.
 */
package ru.melrero.main.requests

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class ScreenStateRequestsStateSingletonTypeReference :
    TypeReference<ScreenState<RequestsState>>()

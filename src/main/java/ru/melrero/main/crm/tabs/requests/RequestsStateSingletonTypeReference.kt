/*
 * Captures ScreenState<RequestsState> for Kodein lookups; it is the same type as
 * RequestsStateBindTypeReference.
 */
package ru.melrero.main.crm.tabs.requests

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class RequestsStateSingletonTypeReference : TypeReference<ScreenState<RequestsState>>()

/*
 * Kodein type token that keeps the ScreenState<RequestsState> type argument for lookups.
 */
package ru.melrero.main.requests

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class RequestsStateTypeRef : TypeReference<ScreenState<RequestsState>>()

/*
 * Type token for Kodein that keeps the full generic type ScreenState<RequestsState>, which a plain
 * class literal would erase.
 */
package ru.melrero.main.crm.tabs.requests

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ScreenStateRequestsStateReference : TypeReference<ScreenState<RequestsState>>()

/*
 * Declares a file-private Kodein TypeReference that captures the ScreenState<AddEventState> type.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

private class ScreenStateTypeReference : TypeReference<ScreenState<AddEventState>>()

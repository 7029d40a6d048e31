/*
 * Kodein TypeReference subclass that captures the generic ScreenState<AuthorizationState> type at
 * runtime.
 */
package ru.melrero.authorization

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class BindScreenStateType :
	TypeReference<ScreenState<AuthorizationState>>()

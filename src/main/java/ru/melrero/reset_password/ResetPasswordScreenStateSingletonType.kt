/*
 * Kodein type reference for the same ScreenState<ResetPasswordState> type, declared as a separate
 * class.
 */
package ru.melrero.reset_password

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class ResetPasswordScreenStateSingletonType :
    TypeReference<ScreenState<ResetPasswordState>>()

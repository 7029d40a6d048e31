/*
 * Kodein type reference that captures the generic type ScreenState<ResetPasswordState> by
 * subclassing.
 */
package ru.melrero.reset_password

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class ResetPasswordScreenStateBindType :
    TypeReference<ScreenState<ResetPasswordState>>()

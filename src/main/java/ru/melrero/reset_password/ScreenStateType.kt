/*
 * Kodein type token for the ScreenState holding ResetPasswordState values.
 */
package ru.melrero.reset_password

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ScreenStateType : TypeReference<ScreenState<ResetPasswordState>>()

/*
 * Kodein type reference that keeps the generic type ScreenState<NewPasswordState> despite erasure.
 */
package ru.melrero.reset_password

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class NewPasswordStateBindRef : TypeReference<ScreenState<NewPasswordState>>()

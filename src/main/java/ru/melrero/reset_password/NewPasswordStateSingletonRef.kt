/*
 * Captures the same ScreenState<NewPasswordState> type as the bind reference, as a separate Kodein
 * class.
 */
package ru.melrero.reset_password

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

internal class NewPasswordStateSingletonRef : TypeReference<ScreenState<NewPasswordState>>()

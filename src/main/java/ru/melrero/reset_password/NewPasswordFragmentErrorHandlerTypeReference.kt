/*
 * Captures the ErrorHandler type as a Kodein TypeReference token for dependency lookups.
 */
package ru.melrero.reset_password

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

class NewPasswordFragmentErrorHandlerTypeReference : TypeReference<ErrorHandler>()

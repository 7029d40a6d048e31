/*
 * Kodein type token for ErrorHandler, so it can be bound and resolved by type.
 */
package ru.melrero.main.tasks

import org.kodein.di.TypeReference
import ru.melrero.core.error.ErrorHandler

internal class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

/*
 * Captures the ErrorHandler type as a Kodein type token through a generic supertype.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

private class ErrorHandlerRef : TypeReference<ErrorHandler>()

/*
 * Kodein TypeReference subclass that captures the ErrorHandler type for lookups.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

class ErrorHandlerTypeRef : TypeReference<ErrorHandler>()

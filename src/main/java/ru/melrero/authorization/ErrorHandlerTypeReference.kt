/*
 * Subclassing captures ErrorHandler as a type argument for Kodein binding and retrieval.
 */
package ru.melrero.authorization

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

class ErrorHandlerTypeReference : TypeReference<ErrorHandler>() {
}

/*
 * Subclassing Kodein's TypeReference keeps the ErrorHandler type readable at runtime.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

private class ErrorHandlerTypeRef : TypeReference<ErrorHandler>()

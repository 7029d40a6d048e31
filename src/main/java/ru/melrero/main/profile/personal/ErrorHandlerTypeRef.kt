/*
 * Subclass of Kodein TypeReference that captures ErrorHandler as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.api.error_handler.ErrorHandler

class ErrorHandlerTypeRef : TypeReference<ErrorHandler>()

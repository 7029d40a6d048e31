/*
 * Captures the ErrorHandler type as a Kodein type reference for dependency lookup.
 */
package ru.melrero.main.profile.achievements

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

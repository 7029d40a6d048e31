/*
 * Captures the ErrorHandler type as a Kodein TypeReference for runtime lookup.
 */
package ru.melrero.main.search.organizers.filter

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

/*
 * Subclassing TypeReference keeps the ErrorHandler type available for Kodein dependency lookup.
 */
package ru.melrero.main.search

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

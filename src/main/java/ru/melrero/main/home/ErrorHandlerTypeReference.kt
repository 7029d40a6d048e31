/*
 * Kodein type token that captures the ErrorHandler type for generic dependency lookup.
 */
package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

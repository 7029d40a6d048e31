/*
 * Captures ErrorHandler as a Kodein type token by subclassing TypeReference.
 */
package ru.melrero.main.event

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

private class ErrorHandlerType: TypeReference<ErrorHandler>()

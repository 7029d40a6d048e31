/*
 * Captures ErrorHandler as a Kodein type reference, keeping its generic type.
 */
package ru.melrero.main.events.events_filter

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

internal class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

/*
 * Subclasses Kodein's TypeReference so the ErrorHandler type is captured for lookups.
 */
package ru.melrero.main.search.events.filter

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

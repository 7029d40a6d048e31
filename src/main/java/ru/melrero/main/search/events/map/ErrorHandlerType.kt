/*
 * A Kodein TypeReference subclass that keys retrieval of an ErrorHandler instance by its full
 * type.
 */
package ru.melrero.main.search.events.map

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

internal class ErrorHandlerType : TypeReference<ErrorHandler>()

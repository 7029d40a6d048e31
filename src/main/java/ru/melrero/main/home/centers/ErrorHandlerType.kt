/*
 * Kodein type reference that carries the ErrorHandler type for dependency lookups.
 */
package ru.melrero.main.home.centers

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

class ErrorHandlerType : TypeReference<ErrorHandler>()

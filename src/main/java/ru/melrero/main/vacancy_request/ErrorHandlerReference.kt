/*
 * Wraps the ErrorHandler type in a Kodein TypeReference subclass for dependency lookups.
 */
package ru.melrero.main.vacancy_request

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

class ErrorHandlerReference : TypeReference<ErrorHandler>()

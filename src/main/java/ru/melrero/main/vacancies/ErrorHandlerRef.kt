/*
 * Kodein type token that keeps the ErrorHandler type available for injection lookup.
 */
package ru.melrero.main.vacancies

import org.kodein.di.TypeReference
import ru.melrero.core.error.ErrorHandler

class ErrorHandlerRef : TypeReference<ErrorHandler>()

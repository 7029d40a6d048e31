/*
 * Captures the full ErrorHandler type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.requests.organization

import org.kodein.di.TypeReference
import ru.melrero.core.error.ErrorHandler

class ErrorHandlerType : TypeReference<ErrorHandler>()

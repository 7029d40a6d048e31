/*
 * Declares a Kodein type reference that captures the ErrorHandler type for dependency lookup.
 */
package ru.melrero.organization_selector

import org.kodein.di.TypeReference
import ru.melrero.core.error.ErrorHandler

class ErrorHandlerType : TypeReference<ErrorHandler>()

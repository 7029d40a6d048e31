/*
 * Kodein type token for ErrorHandler, used to resolve that binding by type.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference
import ru.melrero.core.error.ErrorHandler

class ErrorHandlerRef : TypeReference<ErrorHandler>()

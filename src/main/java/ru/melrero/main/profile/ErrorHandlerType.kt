package ru.melrero.main.profile

import org.kodein.di.TypeReference
import ru.melrero.core.error.ErrorHandler

/**
 * Type reference for Kodein to resolve ErrorHandler.
 */
class ErrorHandlerType : TypeReference<ErrorHandler>()

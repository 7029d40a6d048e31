/*
 * Kodein type reference that keeps ErrorHandler's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference
import ru.melrero.api.error_handler.ErrorHandler

internal class ErrorHandlerTypeReference: TypeReference<ErrorHandler>()

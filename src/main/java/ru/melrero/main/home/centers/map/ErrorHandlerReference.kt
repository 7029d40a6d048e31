/*
 * Subclasses Kodein's TypeReference to capture the generic ErrorHandler type.
 */
package ru.melrero.main.home.centers.map

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

internal class ErrorHandlerReference : TypeReference<ErrorHandler>()

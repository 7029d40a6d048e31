/*
 * Subclasses Kodein's TypeReference so that the ErrorHandler type is captured at runtime.
 */
package ru.melrero.main.crm.request

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

private class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

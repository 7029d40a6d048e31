/*
 * Kodein type token that captures ErrorHandler, so bindings can be keyed by that type.
 */
package ru.melrero.main.organizations.targeted_help

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

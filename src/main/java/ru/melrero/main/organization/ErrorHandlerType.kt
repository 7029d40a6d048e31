/*
 * Kodein type token that carries ErrorHandler as its generic argument.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

class ErrorHandlerType : TypeReference<ErrorHandler>()

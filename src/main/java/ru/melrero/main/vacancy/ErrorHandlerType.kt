/*
 * Gives Kodein a type token for ErrorHandler, rebuilt on each access.
 */
package ru.melrero.main.vacancy

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

val ErrorHandlerType: TypeReference<ErrorHandler>
    get() = object : TypeReference<ErrorHandler>() {}

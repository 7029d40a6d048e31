package ru.melrero.main.crm.accept_reject

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

/**
 * Kodein type token for [ErrorHandler].
 */
class ErrorHandlerTypeToken : TypeReference<ErrorHandler>()

package ru.melrero.main.events

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

/**
 * Super type token letting Kodein resolve ErrorHandler for the view model.
 */
class ErrorHandlerTypeReference :
    TypeReference<ErrorHandler>() {
}

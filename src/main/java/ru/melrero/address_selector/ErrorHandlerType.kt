package ru.melrero.address_selector

import org.kodein.di.TypeReference

import ru.melrero.core.error.ErrorHandler

/**
 * Ссылка на тип [ErrorHandler] для получения зависимости из Kodein
 */
internal object ErrorHandlerType : TypeReference<ErrorHandler>()

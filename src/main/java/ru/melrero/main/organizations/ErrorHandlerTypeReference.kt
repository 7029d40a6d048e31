package ru.melrero.main.organizations

import org.kodein.di.TypeReference
import ru.melrero.core.error.ErrorHandler

/**
 * Тип обработчика ошибок [ErrorHandler]
 */
class ErrorHandlerTypeReference : TypeReference<ErrorHandler>()

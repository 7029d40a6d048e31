/*
 * Gives Kodein a TypeReference that keeps the ErrorHandler type for lookups.
 */
package ru.melrero.main.search.vacancies.filter

import org.kodein.di.TypeReference
import ru.melrero.api.error_handler.ErrorHandler

internal class ErrorHandlerTypeReference : TypeReference<ErrorHandler>() {}

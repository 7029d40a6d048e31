/*
 * Subclasses Kodein's TypeReference so the ErrorHandler type argument survives erasure as a
 * binding token.
 */
package ru.melrero.main.search.volunteers.filter

import org.kodein.di.TypeReference

import ru.melrero.api.error_handler.ErrorHandler

class VolunteersSearchFilterFragmentErrorHandlerReference: TypeReference<ErrorHandler>()

/*
 * Subclassing Kodein's TypeReference keeps the DisplayFormat type argument available at runtime.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

internal class RequestsDisplayFormatType : TypeReference<DisplayFormat>()

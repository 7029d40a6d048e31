/*
 * Wraps the DisplayFormat type in a Kodein TypeReference subclass for dependency lookups.
 */
package ru.melrero.main.vacancy_request

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatReference : TypeReference<DisplayFormat>()

/*
 * Kodein TypeReference that keeps the DisplayFormat type for dependency lookup.
 */
package ru.melrero.main.task

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatTypeRef : TypeReference<DisplayFormat>()

/*
 * A Kodein TypeReference subclass that keys retrieval of a DisplayFormat instance by its full
 * type.
 */
package ru.melrero.main.search.events.map

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

internal class DisplayFormatType : TypeReference<DisplayFormat>()

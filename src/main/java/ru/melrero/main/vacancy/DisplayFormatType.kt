/*
 * Gives Kodein a type token for DisplayFormat, rebuilt on each access.
 */
package ru.melrero.main.vacancy

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

val DisplayFormatType: TypeReference<DisplayFormat>
    get() = object : TypeReference<DisplayFormat>() {}

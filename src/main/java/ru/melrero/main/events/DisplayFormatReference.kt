/*
 * Captures the full generic type DisplayFormat as a Kodein TypeReference for dependency keys.
 */
package ru.melrero.main.events

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatReference : TypeReference<DisplayFormat>()

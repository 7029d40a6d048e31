/*
 * Kodein TypeReference that captures DisplayFormat as a generic type.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

internal class DisplayFormatInstanceFirst: TypeReference<DisplayFormat>()

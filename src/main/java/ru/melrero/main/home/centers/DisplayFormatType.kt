/*
 * Kodein type reference that carries the DisplayFormat type for dependency lookups.
 */
package ru.melrero.main.home.centers

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatType : TypeReference<DisplayFormat>()

/*
 * Subclassing TypeReference keeps the DisplayFormat type for Kodein type lookups.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatType : TypeReference<DisplayFormat>()

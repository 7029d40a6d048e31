/*
 * Captures the DisplayFormat type as a Kodein TypeReference for injection lookups.
 */
package ru.melrero.main.tasks

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

class DisplayFormatInstanceReference : TypeReference<DisplayFormat>()

/*
 * Kodein TypeReference subclass that keeps DisplayFormat readable at runtime for injection.
 */
package ru.melrero.main.event

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

class DisplayFormatTypeReference : TypeReference<DisplayFormat>()

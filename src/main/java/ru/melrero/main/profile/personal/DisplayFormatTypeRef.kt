/*
 * Subclass of Kodein TypeReference that captures DisplayFormat as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

class DisplayFormatTypeRef : TypeReference<DisplayFormat>()

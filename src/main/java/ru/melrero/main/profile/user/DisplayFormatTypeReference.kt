/*
 * Kodein type reference that keeps DisplayFormat's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

internal class DisplayFormatTypeReference: TypeReference<DisplayFormat>()

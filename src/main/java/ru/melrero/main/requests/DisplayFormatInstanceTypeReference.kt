/*
 * Captures the DisplayFormat type as a Kodein TypeReference.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

internal class DisplayFormatInstanceTypeReference : TypeReference<DisplayFormat>()

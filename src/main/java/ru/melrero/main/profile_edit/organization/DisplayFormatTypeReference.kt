/*
 * Subclasses Kodein's TypeReference so the DisplayFormat type argument survives erasure.
 */
package ru.melrero.main.profile_edit.organization

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

internal class DisplayFormatTypeReference: TypeReference<DisplayFormat>()

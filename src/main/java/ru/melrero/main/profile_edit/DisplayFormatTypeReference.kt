/*
 * Captures DisplayFormat as a Kodein TypeReference so DI can resolve it by type.
 */
package ru.melrero.main.profile_edit

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatTypeReference : TypeReference<DisplayFormat>()

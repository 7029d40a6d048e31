/*
 * Captures DisplayFormat as a Kodein type token for dependency lookup.
 */
package ru.melrero.main.profile_edit

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatTypeRef : TypeReference<DisplayFormat>()

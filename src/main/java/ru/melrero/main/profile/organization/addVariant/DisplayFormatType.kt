/*
 * Kodein TypeReference subclass that captures DisplayFormat as its type argument.
 */
package ru.melrero.main.profile.organization.addVariant

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatType : TypeReference<DisplayFormat>()

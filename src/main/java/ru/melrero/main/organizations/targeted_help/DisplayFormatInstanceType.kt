/*
 * Captures the full generic type DisplayFormat as a Kodein type reference.
 */
package ru.melrero.main.organizations.targeted_help

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

internal class DisplayFormatInstanceType : TypeReference<DisplayFormat>()

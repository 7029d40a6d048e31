/*
 * Captures the DisplayFormat type as a Kodein type token through a generic supertype.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

private class DisplayFormatRef: TypeReference<DisplayFormat>()

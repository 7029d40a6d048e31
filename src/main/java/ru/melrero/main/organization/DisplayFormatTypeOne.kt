/*
 * Captures DisplayFormat as a Kodein type reference through a private subclass.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

private class DisplayFormatTypeOne : TypeReference<DisplayFormat>()

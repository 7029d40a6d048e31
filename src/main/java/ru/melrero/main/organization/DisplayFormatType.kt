/*
 * Kodein type token that carries DisplayFormat as its generic argument.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatType : TypeReference<DisplayFormat>()

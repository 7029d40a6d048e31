/*
 * Subclassing TypeReference keeps the DisplayFormat type available for Kodein dependency lookup.
 */
package ru.melrero.main.search

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatTypeReference : TypeReference<DisplayFormat>()

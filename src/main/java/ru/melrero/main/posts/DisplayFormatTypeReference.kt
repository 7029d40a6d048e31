/*
 * Kodein type reference that keeps DisplayFormat's full type for dependency lookups.
 */
package ru.melrero.main.posts

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

object DisplayFormatTypeReference : TypeReference<DisplayFormat>()

/*
 * Subclassing Kodein's TypeReference keeps the DisplayFormat type readable at runtime.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

private class DisplayFormatTypeRef : TypeReference<DisplayFormat>()

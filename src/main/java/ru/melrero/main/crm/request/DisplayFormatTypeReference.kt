/*
 * Subclasses Kodein's TypeReference so that the DisplayFormat type is captured at runtime.
 */
package ru.melrero.main.crm.request

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

private class DisplayFormatTypeReference : TypeReference<DisplayFormat>()

/*
 * Subclasses Kodein's TypeReference so the DisplayFormat type survives erasure.
 */
package ru.melrero.registration_social_network

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatType : TypeReference<DisplayFormat>()

/*
 * Kodein type reference naming DisplayFormat as a generic type key.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference

import ru.melrero.core.format.DisplayFormat

class DisplayFormatInstanceType : TypeReference<DisplayFormat>()

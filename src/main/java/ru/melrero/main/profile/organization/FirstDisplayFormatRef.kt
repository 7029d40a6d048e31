/*
 * Holds a Kodein type reference for the first of two DisplayFormat dependencies that share one
 * type.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

class FirstDisplayFormatRef : TypeReference<DisplayFormat>()

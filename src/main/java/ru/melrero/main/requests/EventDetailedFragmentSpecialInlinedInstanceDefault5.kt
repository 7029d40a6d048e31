/*
 * Kodein type token for looking up a DisplayFormat instance by type.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

class EventDetailedFragmentSpecialInlinedInstanceDefault5 : TypeReference<DisplayFormat>()

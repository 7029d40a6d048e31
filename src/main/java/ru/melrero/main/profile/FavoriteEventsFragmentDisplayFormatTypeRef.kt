/*
 * Kodein type token used to bind or look up DisplayFormat.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

class FavoriteEventsFragmentDisplayFormatTypeRef :
    TypeReference<DisplayFormat>()

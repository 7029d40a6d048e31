/*
 * Kodein type token that carries the generic ScreenState of EventFavoritesState intact.
 */
package ru.melrero.main.profile

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class FavoriteEventsFragmentBindScreenStateTypeRef :
    TypeReference<ScreenState<EventFavoritesState>>()

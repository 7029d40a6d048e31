/*
 * Kodein type token for ScreenState of EventFavoritesState, used for the singleton binding.
 */
package ru.melrero.main.profile

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class FavoriteEventsFragmentSingletonScreenStateTypeRef :
    TypeReference<ScreenState<EventFavoritesState>>()

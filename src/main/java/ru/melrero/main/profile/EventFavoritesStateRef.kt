/*
 * Kodein type token that keeps the generic argument of ScreenState<EventFavoritesState> for
 * lookup.
 */
package ru.melrero.main.profile

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class EventFavoritesStateRef : TypeReference<ScreenState<EventFavoritesState>>()

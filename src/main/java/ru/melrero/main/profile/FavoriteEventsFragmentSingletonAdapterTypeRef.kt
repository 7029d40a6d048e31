/*
 * Kodein type token for FavoriteEventsAdapter, used for the singleton binding.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

class FavoriteEventsFragmentSingletonAdapterTypeRef :
    TypeReference<ru.melrero.main.profile.FavoriteEventsAdapter>()

/*
 * Kodein type token that pins FavoriteEventsAdapter as the bound type.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

class FavoriteEventsFragmentBindAdapterTypeRef :
    TypeReference<ru.melrero.main.profile.FavoriteEventsAdapter>()

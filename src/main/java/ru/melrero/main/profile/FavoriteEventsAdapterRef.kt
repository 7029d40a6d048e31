/*
 * Kodein type token for FavoriteEventsAdapter, used to resolve that binding by type.
 */
package ru.melrero.main.profile

import org.kodein.di.TypeReference

class FavoriteEventsAdapterRef : TypeReference<FavoriteEventsAdapter>()

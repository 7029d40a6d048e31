/*
 * Kodein type reference that keeps EventsRepository's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference
import ru.melrero.api.events.EventsRepository

internal class EventsRepositoryTypeReference : TypeReference<EventsRepository>()

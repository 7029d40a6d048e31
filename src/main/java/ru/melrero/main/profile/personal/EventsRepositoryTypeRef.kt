/*
 * Subclass of Kodein TypeReference that captures EventsRepository as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.api.events.EventsRepository

class EventsRepositoryTypeRef : TypeReference<EventsRepository>()

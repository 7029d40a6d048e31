package ru.melrero.main.events

import org.kodein.di.TypeReference

import ru.melrero.api.location.LocationRepository

/**
 * Subclassing TypeReference keeps the LocationRepository generic type, so Kodein can resolve it.
 */
class LocationRepositoryTypeReference :
    TypeReference<LocationRepository>() {
}

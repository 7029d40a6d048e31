/*
 * Subclassing TypeReference keeps the LocationRepository type available for Kodein dependency
 * lookup.
 */
package ru.melrero.main.search

import org.kodein.di.TypeReference

import ru.melrero.api.location.LocationRepository

class LocationRepositoryTypeReference : TypeReference<LocationRepository>()

/*
 * Kodein type token that captures the LocationRepository type for generic dependency lookup.
 */
package ru.melrero.main.home

import org.kodein.di.TypeReference

import ru.melrero.api.location.LocationRepository

class LocationRepositoryTypeReference : TypeReference<LocationRepository>()

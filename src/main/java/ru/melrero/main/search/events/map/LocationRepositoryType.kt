/*
 * A Kodein TypeReference subclass that keys retrieval of a LocationRepository instance by its full
 * type.
 */
package ru.melrero.main.search.events.map

import org.kodein.di.TypeReference

import ru.melrero.api.location.LocationRepository

internal class LocationRepositoryType : TypeReference<LocationRepository>()

/*
 * Subclassing Kodein's TypeReference records CentersRepository as a type token for lookups.
 */
package ru.melrero.main.home.centers.map

import org.kodein.di.TypeReference

import ru.melrero.api.home.centers.CentersRepository

private class CentersRepositoryTypeReference : TypeReference<CentersRepository>()

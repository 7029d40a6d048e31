/*
 * Kodein type reference that carries the CentersRepository type for dependency lookups.
 */
package ru.melrero.main.home.centers

import org.kodein.di.TypeReference

import ru.melrero.api.home.centers.CentersRepository

class CentersRepositoryType : TypeReference<CentersRepository>()

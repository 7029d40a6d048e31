/*
 * Captures the ProfileRepository type as a Kodein type reference for dependency lookup, visible
 * only within the module.
 */
package ru.melrero.main.profile.achievements

import org.kodein.di.TypeReference

import ru.melrero.api.profile.ProfileRepository

internal class ProfileRepositoryTypeReference : TypeReference<ProfileRepository>()

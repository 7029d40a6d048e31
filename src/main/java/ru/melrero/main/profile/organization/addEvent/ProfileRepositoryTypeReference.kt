/*
 * Declares a file-private Kodein TypeReference that captures the ProfileRepository type.
 */
package ru.melrero.main.profile.organization.addEvent

import org.kodein.di.TypeReference
import ru.melrero.api.profile.ProfileRepository

private class ProfileRepositoryTypeReference : TypeReference<ProfileRepository>()

/*
 * Kodein type reference that keeps ProfileRepository's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference
import ru.melrero.api.profile.ProfileRepository

internal class ProfileRepositoryTypeReference: TypeReference<ProfileRepository>()

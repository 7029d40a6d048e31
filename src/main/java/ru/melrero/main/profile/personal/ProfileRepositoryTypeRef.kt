/*
 * An internal Kodein TypeReference subclass that captures ProfileRepository as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.api.profile.ProfileRepository

internal class ProfileRepositoryTypeRef : TypeReference<ProfileRepository>()

/*
 * Captures ProfileRepository as a Kodein type token, visible only within this module.
 */
package ru.melrero.main.profile_edit

import org.kodein.di.TypeReference

import ru.melrero.api.profile.ProfileRepository

internal class ProfileRepositoryTypeRef : TypeReference<ProfileRepository>()

/*
 * Kodein type reference that keeps Settings' full type for dependency lookups.
 */
package ru.melrero.main.posts

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

object SettingsTypeReference : TypeReference<Settings>()

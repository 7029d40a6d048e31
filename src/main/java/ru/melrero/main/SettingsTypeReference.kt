/*
 * Subclasses Kodein's TypeReference so the full Settings type is kept at runtime.
 */
package ru.melrero.main

import org.kodein.di.TypeReference

import ru.melrero.api.settings.Settings

private class SettingsTypeReference : TypeReference<Settings>()

/*
 * Captures UserSettings as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import org.kodein.di.TypeReference

import ru.melrero.api.settings.UserSettings

class AppInitLambda1_21InlinedInstanceDefault4 :
    TypeReference<UserSettings>()

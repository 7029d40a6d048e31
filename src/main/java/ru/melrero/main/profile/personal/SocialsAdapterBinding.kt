/*
 * Kodein TypeReference that captures the SocialsAdapter type for DI lookups.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference

import ru.melrero.core.socials.SocialsAdapter

internal class SocialsAdapterBinding: TypeReference<SocialsAdapter>()

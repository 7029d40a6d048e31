/*
 * Kodein TypeReference for SocialsAdapter, separate from SocialsAdapterBinding.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference

import ru.melrero.core.socials.SocialsAdapter

internal class SocialsAdapterSingleton: TypeReference<SocialsAdapter>()

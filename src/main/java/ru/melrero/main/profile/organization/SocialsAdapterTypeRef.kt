/*
 * Subclassing Kodein's TypeReference keeps the SocialsAdapter type readable at runtime.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference

import ru.melrero.core.socials.SocialsAdapter

private class SocialsAdapterTypeRef : TypeReference<SocialsAdapter>()

/*
 * Subclassing Kodein's TypeReference keeps the SocialsAdapter type available at runtime.
 */
package ru.melrero.main.profile.organization.addEvent

import org.kodein.di.TypeReference

import ru.melrero.core.socials.SocialsAdapter

internal class BindSocialsAdapterTypeReference : TypeReference<SocialsAdapter>()

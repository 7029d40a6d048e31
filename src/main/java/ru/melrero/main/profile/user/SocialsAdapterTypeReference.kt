/*
 * Kodein type reference that keeps SocialsAdapter's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference
import ru.melrero.core.socials.SocialsAdapter

internal class SocialsAdapterTypeReference : TypeReference<SocialsAdapter>()

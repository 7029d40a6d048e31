/*
 * Holds a Kodein type reference that names the SocialsAdapter type for a bound dependency lookup.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference
import ru.melrero.core.socials.SocialsAdapter

class BoundSocialsAdapterRef : TypeReference<SocialsAdapter>()

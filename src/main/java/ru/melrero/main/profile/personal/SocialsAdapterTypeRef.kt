/*
 * Subclass of Kodein TypeReference that captures SocialsAdapter as a type token.
 */
package ru.melrero.main.profile.personal

import org.kodein.di.TypeReference
import ru.melrero.core.socials.SocialsAdapter

class SocialsAdapterTypeRef : TypeReference<SocialsAdapter>()

/*
 * Kodein type reference naming SocialsAdapter as a generic type key.
 */
package ru.melrero.main.profile.user

import org.kodein.di.TypeReference

import ru.melrero.core.socials.SocialsAdapter

class SocialsAdapterBindType : TypeReference<SocialsAdapter>()

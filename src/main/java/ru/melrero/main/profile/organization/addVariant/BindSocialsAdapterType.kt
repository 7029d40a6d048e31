/*
 * Kodein TypeReference subclass that captures SocialsAdapter as its type argument.
 */
package ru.melrero.main.profile.organization.addVariant

import org.kodein.di.TypeReference

import ru.melrero.core.socials.SocialsAdapter

class BindSocialsAdapterType : TypeReference<SocialsAdapter>()

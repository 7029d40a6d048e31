/*
 * Kodein type token that carries SocialsAdapter as its generic argument.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

import ru.melrero.core.socials.SocialsAdapter

class SocialsAdapterType : TypeReference<SocialsAdapter>()

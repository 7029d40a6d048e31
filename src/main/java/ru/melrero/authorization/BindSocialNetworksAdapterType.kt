/*
 * Kodein TypeReference subclass that captures the SocialNetworksAdapter type for dependency
 * lookup.
 */
package ru.melrero.authorization

import org.kodein.di.TypeReference

internal class BindSocialNetworksAdapterType :
	TypeReference<SocialNetworksAdapter>()

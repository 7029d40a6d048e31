/*
 * Kodein TypeReference subclass whose generic argument supplies the SocialNetworksAdapter type at
 * runtime.
 */
package ru.melrero.registration_social_network

import org.kodein.di.TypeReference
import ru.melrero.authorization.SocialNetworksAdapter

private class SocialNetworksAdapterSingletonType : TypeReference<SocialNetworksAdapter>()

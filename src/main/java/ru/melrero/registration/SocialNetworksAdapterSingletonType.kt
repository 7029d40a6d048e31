/*
 * Kodein type reference that keeps SocialNetworksAdapter available as a runtime type through
 * subclassing.
 */
package ru.melrero.registration

import org.kodein.di.TypeReference

import ru.melrero.authorization.SocialNetworksAdapter

class SocialNetworksAdapterSingletonType : TypeReference<SocialNetworksAdapter>()

/*
 * Kodein type reference that keeps the generic argument of
 * ScreenState<SocialNetworkRegistrationState> despite erasure.
 */
package ru.melrero.registration_social_network

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

private class ScreenStateBindType : TypeReference<ScreenState<SocialNetworkRegistrationState>>()

/*
 * Subclasses Kodein's TypeReference so ScreenState keeps its registration state argument.
 */
package ru.melrero.registration_social_network

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

class ScreenStateType : TypeReference<ScreenState<SocialNetworkRegistrationState>>()

/*
 * Subclassing Kodein's TypeReference keeps ScreenState's OnboardingLocationState argument, which
 * erasure would otherwise lose.
 */
package ru.melrero.login.onboarding

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class ScreenStateTypeReference : TypeReference<ScreenState<OnboardingLocationState>>()

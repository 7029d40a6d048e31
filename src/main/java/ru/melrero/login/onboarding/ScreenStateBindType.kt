package ru.melrero.login.onboarding

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

// Type token for the fragment's ScreenState<OnboardingLocationState>.
internal class ScreenStateBindType : TypeReference<ScreenState<OnboardingLocationState>>()

package ru.melrero.login.onboarding

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

// Type token for the shared ScreenState<OnboardingLocationState> singleton.
internal class ScreenStateSingletonType : TypeReference<ScreenState<OnboardingLocationState>>()

package ru.melrero.login.onboarding

// Transitions an Idle state into Input.
internal fun idleSendWhen(value: OnboardingLocationState): OnboardingLocationState =
    if (value is OnboardingLocationState.Idle) {
        value.requestInput()
    } else {
        // States past Idle are returned unchanged, so repeated requests are harmless.
        value
    }

package ru.melrero.login.onboarding

// Advances the location-permission sub-flow through the agent loop.
internal fun settlementSendWhen(value: Any?, fragment: OnboardingLocationFragment): Any? =
    if (value is OnboardingLocationState.Input) {
        value.updateLocationPermissionsState(SettlementPermissionUpdate(fragment))
    } else {
        // Non-Input states pass through unchanged, so a stray send is harmless.
        value
    }

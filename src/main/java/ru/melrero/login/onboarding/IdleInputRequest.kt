package ru.melrero.login.onboarding

// Asks the agent to move an Idle state to Input.
internal fun requestIdleInput(fragment: OnboardingLocationFragment) {
    // The Idle check runs inside the sent function, so non-Idle states stay untouched.
    fragment.state.agent.send { value -> idleSendWhen(value) }
}

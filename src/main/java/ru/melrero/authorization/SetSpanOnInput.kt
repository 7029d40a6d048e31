/*
 * Calls the fragment's setSpan for every input state it receives.
 */
package ru.melrero.authorization

class SetSpanOnInput(
    private val fragment: AuthorizationFragment
) : suspend (AuthorizationState.Input) -> Unit {
    override suspend operator fun invoke(input: AuthorizationState.Input) {
        fragment.setSpan()
    }
}

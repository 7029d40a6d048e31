/*
 * Handles a finished location lookup. On failure it shows any error, resets the state to input and
 * opens the settlement selector. On success it shows the settlement check dialog and resets the
 * state to input.
 */
package ru.melrero.login.onboarding

import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.address_selector.Country
import ru.melrero.address_selector.CountryName

// обрабатываем то что в поиске места случилось успех или ошибка
internal class CompletedStateHandler(
    private val fragment: OnboardingLocationFragment
) : suspend (OnboardingLocationState.Completed) -> Unit {
    override suspend fun invoke(completed: OnboardingLocationState.Completed) {
        when (completed) {
            is OnboardingLocationState.Completed.Failed -> {
                // A failure without an error skips the message, but it still resets the state and
                // opens the selector.
                completed.error?.also {
                    fragment.messageDisplay.showMessage(it)
                }
                // The update checks the state again because the state may have changed before the
                // agent applies it. Any other state is returned unchanged.
                fragment.state.agent.send { state ->
                    if (state is OnboardingLocationState.Completed.Failed) {
                        state.backToInput()
                    } else {
                        state
                    }
                }
                // The selector is limited to Russian settlements, and its result is tied to
                // fragment.requestCodeSelectLocation.
                AddressSelectorFragment.createSettlement(
                    fragment.requestCodeSelectLocation,
                    Country.Special(CountryName.Russia.title)
                ).show(fragment.parentFragmentManager, null)
            }
            is OnboardingLocationState.Completed.Success -> {
                fragment.showSettlementCheckDialog(completed.settlementLocation)
                // Only a state that is still Success goes back to input, so the dialog shown above
                // is not driven again by the same state.
                fragment.state.agent.send { state ->
                    if (state is OnboardingLocationState.Completed.Success) {
                        state.backToInput()
                    } else {
                        state
                    }
                }
            }
        }
    }
}

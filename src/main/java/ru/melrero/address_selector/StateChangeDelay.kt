/*
 * Suspends for 200 milliseconds on each call, whatever state is passed.
 */
package ru.melrero.address_selector

import kotlinx.coroutines.delay

internal class StateChangeDelay {
    suspend operator fun invoke(state: AddressSelectorState) {
        delay(200)
    }
}

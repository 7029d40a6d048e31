/*
 * Hands the view model's state to observeCountry, from a coroutine only.
 */
package ru.melrero.map.pickAddress

internal suspend fun PickAddressFragment.observeCountryState() {
    with(viewModel.state) {
        observeCountry(this)
    }
}

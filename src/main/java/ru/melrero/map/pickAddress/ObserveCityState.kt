/*
 * Hands the view model's state to observeCity, from a coroutine only.
 */
package ru.melrero.map.pickAddress

internal suspend fun PickAddressFragment.observeCityState() {
    with(viewModel.state) {
        observeCity(this)
    }
}

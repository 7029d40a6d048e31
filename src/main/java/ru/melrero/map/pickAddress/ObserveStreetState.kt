/*
 * Hands the view model's state to observeStreet, from a coroutine only.
 */
package ru.melrero.map.pickAddress

internal suspend fun PickAddressFragment.observeStreetState() {
    with(viewModel.state) {
        observeStreet(this)
    }
}

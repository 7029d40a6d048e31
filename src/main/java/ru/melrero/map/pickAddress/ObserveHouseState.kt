/*
 * Hands the view model's state to observeHouse, from a coroutine only.
 */
package ru.melrero.map.pickAddress

internal suspend fun PickAddressFragment.observeHouseState() {
    with(viewModel.state) {
        observeHouse(this)
    }
}

/*
 * Hands the view model's state to observeOffice, from a coroutine only.
 */
package ru.melrero.map.pickAddress

internal suspend fun PickAddressFragment.observeOfficeState() {
    with(viewModel.state) {
        observeOffice(this)
    }
}

/*
 * Passes the fragment view model's state flow to observeSelectPoint from a suspending context.
 */
package ru.melrero.map.pickAddress

internal suspend fun PickAddressFragment.observeSelectPointState() {
    observeSelectPoint(viewModel.state)
}

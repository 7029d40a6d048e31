/*
 * Hands the view model's state to observeCamera, from a coroutine only.
 */
package ru.melrero.map.pickAddress

internal suspend fun PickAddressFragment.observeCameraState() {
    with(viewModel.state) {
        observeCamera(this)
    }
}

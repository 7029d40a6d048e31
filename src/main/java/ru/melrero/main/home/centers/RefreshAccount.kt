/*
 * Passes an account refresh request from the fragment to its view model.
 */
package ru.melrero.main.home.centers

internal fun CentersFragment.refreshAccount() {
    viewModel.refreshAccount()
}

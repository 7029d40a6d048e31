/*
 * Runs the fragment's location observation as a named suspending entry point.
 */
package ru.melrero.main.home

internal suspend fun HomeFragment.observeLocationSelection() {
    observeLocation()
}

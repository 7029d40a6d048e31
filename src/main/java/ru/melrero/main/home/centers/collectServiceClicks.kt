/*
 * Collects available-service clicks after throttleUserInput and hands them to an
 * AvailableServiceCollector bound to this fragment.
 */
package ru.melrero.main.home.centers

import common.library.android.coroutines.throttleUserInput

internal suspend fun CentersFragment.collectServiceClicks() =
    availableServicesAdapter
        .onServiceClick
        .throttleUserInput()
        .collect(AvailableServiceCollector(this))

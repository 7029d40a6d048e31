/*
 * Collects the adapter's remove clicks after throttleUserInput and hands them to a
 * RemoveRequestClickCollector bound to this fragment.
 */
package ru.melrero.main.home.centers

import common.library.android.coroutines.throttleUserInput

internal suspend fun CentersFragment.collectRemoveRequestClicks() =
    requestServicesAdapter
        .onRemoveRequestClick
        .throttleUserInput()
        .collect(RemoveRequestClickCollector(this))

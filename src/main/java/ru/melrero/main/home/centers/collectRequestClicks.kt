/*
 * Collects show-request clicks after throttleUserInput and hands them to a RequestClickCollector
 * bound to this fragment.
 */
package ru.melrero.main.home.centers

import common.library.android.coroutines.throttleUserInput

internal suspend fun CentersFragment.collectRequestClicks() =
    requestServicesAdapter
        .onShowRequestClick
        .throttleUserInput()
        .collect(RequestClickCollector(this))

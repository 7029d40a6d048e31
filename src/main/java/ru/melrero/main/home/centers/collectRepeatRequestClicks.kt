/*
 * Collects the adapter's repeat clicks after throttleUserInput and hands them to a
 * RepeatRequestClickCollector bound to this fragment.
 */
package ru.melrero.main.home.centers

import common.library.android.coroutines.throttleUserInput

internal suspend fun CentersFragment.collectRepeatRequestClicks() =
    requestServicesAdapter
        .onRepeatRequestClick
        .throttleUserInput()
        .collect(RepeatRequestClickCollector(this))

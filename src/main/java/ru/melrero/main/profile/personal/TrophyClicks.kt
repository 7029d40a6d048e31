/*
 * Throttles the trophies adapter's card clicks with throttleUserInput and collects them into a
 * TrophyClickCollector for this fragment.
 */
package ru.melrero.main.profile.personal

import common.library.android.coroutines.throttleUserInput

internal suspend fun PersonalProfileFragment.collectTrophyClicks() {
    trophiesAdapter.onCardClick
        .throttleUserInput()
        .collect(TrophyClickCollector(this))
}

/*
 * Throttles the socials adapter's link clicks with throttleUserInput and collects them into a
 * SocialClickCollector for this fragment.
 */
package ru.melrero.main.profile.personal

import common.library.android.coroutines.throttleUserInput

internal suspend fun PersonalProfileFragment.collectSocialClicks() {
    socialsAdapter.onSocialClick
        .throttleUserInput()
        .collect(SocialClickCollector(this))
}

/*
 * Routes throttled social link clicks from the socials adapter into SocialLinkCollector.
 */
package ru.melrero.main.profile.user

import common.library.android.coroutines.throttleUserInput

suspend fun UserProfileFragment.collectSocialClicks() {
    socialsAdapter.onSocialClick.throttleUserInput().collect(SocialLinkCollector(this))
}

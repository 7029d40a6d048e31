/*
 * Makes the authorization stub's button call the view model's authorization handler, with repeated
 * clicks throttled.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

internal suspend fun PersonalProfileFragment.bindAuthorizationClick() {
    binding.authorization.authorizationStubPerform.onThrottleClick {
        this.viewModel.onAuthorizationClick()
    }
}

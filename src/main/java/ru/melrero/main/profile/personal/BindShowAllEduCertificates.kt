/*
 * Sends throttled clicks on the education certificates "show all" button to the view model's
 * handler.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

internal suspend fun PersonalProfileFragment.bindShowAllEduCertificates() = with(binding) {
    aboutEduCertificatesShowAll.onThrottleClick {
        viewModel.onShowAllEduCertificatesClick()
    }
}

/*
 * Throttles the education certificate adapter's card clicks with throttleUserInput and collects
 * them into an EduCertificateClickCollector for this fragment.
 */
package ru.melrero.main.profile.personal

import common.library.android.coroutines.throttleUserInput

internal suspend fun PersonalProfileFragment.collectEduCertificateClicks() {
    eduCertificateAdapter.onCardClick
        .throttleUserInput()
        .collect(EduCertificateClickCollector(this))
}

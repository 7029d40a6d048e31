/*
 * Throttles the certificate adapter's card clicks with throttleUserInput and collects them into a
 * CertificateClickCollector for this fragment.
 */
package ru.melrero.main.profile.personal

import common.library.android.coroutines.throttleUserInput

internal suspend fun PersonalProfileFragment.collectCertificateClicks() {
    certificateAdapter.onCardClick
        .throttleUserInput()
        .collect(CertificateClickCollector(this))
}

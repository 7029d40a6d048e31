/*
 * Starts collecting certificatesState into a CertificatesCollector, suspended while the fragment
 * is below STARTED.
 */
package ru.melrero.main.profile.achievements

import androidx.lifecycle.lifecycleScope

fun AchievementsFragment.loadCertificates() {
    lifecycleScope.launchWhenStarted {
        viewModel.certificatesState.collect(
            CertificatesCollector(this@loadCertificates)
        )
    }
}

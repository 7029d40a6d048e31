/*
 * Paged counterpart of loadCertificates, feeding pagedCertificatesState into a
 * PagedCertificatesCollector while the fragment is started.
 */
package ru.melrero.main.profile.achievements

import androidx.lifecycle.lifecycleScope

fun AchievementsFragment.loadCertificatesWithPaging() {
    lifecycleScope.launchWhenStarted {
        viewModel.pagedCertificatesState.collect(
            PagedCertificatesCollector(this@loadCertificatesWithPaging)
        )
    }
}

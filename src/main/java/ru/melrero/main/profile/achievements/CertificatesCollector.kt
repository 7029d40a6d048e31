/*
 * Turns each emitted list of domain certificates into what the fragment's certificate list shows,
 * reaching its views and adapter through the fragment passed in.
 */
package ru.melrero.main.profile.achievements

import arrow.core.extensions.list.applicative.map
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.core.setShimmerAnimated
import ru.melrero.domain.profile.achievements.certificate.Certificate
import ru.melrero.main.profile.achievements.adapter.AllCertificatesAdapter

class CertificatesCollector(
    private val fragment: AchievementsFragment
) : FlowCollector<List<Certificate>> {

    override suspend fun emit(value: List<Certificate>) {
        with(fragment) {
            // No loading or refresh state is checked here, so even an empty list reveals the list
            // and stops the shimmer, leaving the adapter empty.
            binding.achievementsList.visible()
            binding.shimmer.isGoneVisible = false
            binding.shimmer.setShimmerAnimated(false)
            certificatesAdapter.submitList(
                value.map { AllCertificatesAdapter.Certificate(
                    AllCertificatesAdapter.Item(
                        id = it.id,
                        image = it.image
                    )
                ) }
            )
        }
    }
}

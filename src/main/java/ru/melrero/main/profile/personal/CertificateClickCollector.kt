/*
 * Turns a certificate card click into a view model call that gets every shown certificate's image
 * plus the clicked position.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile.achievements.adapter.CertificateAdapter

internal class CertificateClickCollector(
    private val fragment: PersonalProfileFragment,
) : FlowCollector<Pair<CertificateAdapter.Certificate, Int>> {

    override suspend fun emit(value: Pair<CertificateAdapter.Certificate, Int>) {
        fragment.viewModel.onCertificateClick(
            fragment.certificateAdapter.currentList.mapNotNull {
                it.item.image
            },
            value.second,
        )
    }
}

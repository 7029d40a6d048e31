/*
 * Passes a clicked education certificate's URL to the view model's onEduCertificateClick handler.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile.achievements.adapter.EduCertificateAdapter

internal class EduCertificateClickCollector(
    private val fragment: PersonalProfileFragment,
) : FlowCollector<EduCertificateAdapter.EduCertificate> {

    override suspend fun emit(value: EduCertificateAdapter.EduCertificate) {
        // A certificate whose certificateUrl is null leaves the click with no effect.
        value.item.certificateUrl?.let { fragment.viewModel.onEduCertificateClick(it) }
    }
}

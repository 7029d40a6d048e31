/*
 * Draws the volunteer certificates section from the view model's loadable state. Once data is
 * present, the section hides when the list is empty, each certificate becomes an adapter row, and
 * the count label shows the total.
 */
package ru.melrero.main.profile.personal

import androidx.core.view.isGone
import ru.melrero.api.replica.processLoadable
import ru.melrero.main.profile.achievements.adapter.CertificateAdapter

private suspend fun PersonalProfileFragment.collectVolunteerCertificates() {
    viewModel.volunteerCertificatesState.collect { loadable ->
        loadable.processLoadable { _, volunteerCertificates ->
            if (volunteerCertificates != null) with(binding) {
                // Only an empty list hides the section; while data is still null, whatever was
                // shown before stays on screen.
                aboutCertificates.isGone = volunteerCertificates.data.isEmpty()
                // A certificate with no image still gets a row, with a null image URL.
                val certificatesList = volunteerCertificates.data.map { volunteerCertificate ->
                    CertificateAdapter.Certificate(
                        CertificateAdapter.Item(
                            id = volunteerCertificate.id,
                            image = volunteerCertificate.image?.url
                        )
                    )
                }
                certificateAdapter.submitList(certificatesList)
                // The label shows the raw list size, so five certificates show "5".
                aboutCertificatesCount.text = "${volunteerCertificates.data.size}"
            }
        }
    }
}

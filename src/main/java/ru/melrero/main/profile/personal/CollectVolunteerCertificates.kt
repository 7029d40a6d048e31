package ru.melrero.main.profile.personal

import androidx.core.view.isGone
import ru.melrero.api.replica.processLoadable
import ru.melrero.main.profile.achievements.adapter.CertificateAdapter

private suspend fun PersonalProfileFragment.collectVolunteerCertificates() {
    // Suspends for as long as the state flow emits. Null data means nothing is loaded yet, so the
    // section keeps its last content.
    viewModel.volunteerCertificatesState.collect { loadable ->
        loadable.processLoadable { _, volunteerCertificates ->
            if (volunteerCertificates != null) with(binding) {
                aboutCertificates.isGone = volunteerCertificates.isEmpty()
                // A missing type or hour count becomes 0 and a missing event name becomes "?".
                // Volunteer certificates always get a course percentage of 0.0.
                val certificatesList = volunteerCertificates.map { volunteerCertificate ->
                    CertificateAdapter.Certificate(
                        CertificateAdapter.Item(
                            type = volunteerCertificate.type ?: 0,
                            eventName = volunteerCertificate.event?.name ?: "?",
                            hours = volunteerCertificate.cardData?.numHours ?: 0,
                            coursesPercentage = 0.0,
                            certificateUrl = volunteerCertificate.certificateUrl
                        )
                    )
                }
                certificateAdapter.submitList(certificatesList)
                // The map is one-to-one, so this count equals the number of submitted items.
                aboutCertificatesCount.text = "${volunteerCertificates.size}"
            }
        }
    }
}

/*
 * Draws the education certificates section from each loadable state the flow emits. The fragment's
 * binding and adapter are used directly, so updates should arrive while the fragment's view
 * exists. Loaded data toggles the section's visibility, fills the adapter with mapped rows and
 * sets the count label.
 */
package ru.melrero.main.profile.personal

import androidx.core.view.isGone
import arrow.core.extensions.list.applicative.map
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.processLoadable
import ru.melrero.domain.profile.achievements.eduCertificate.EduCertificate
import ru.melrero.main.profile.achievements.adapter.EduCertificateAdapter

/**
 * Keeps a reference to the fragment and updates its views on each emission.
 */
class EduCertificatesCollector(
    private val fragment: PersonalProfileFragment
) : FlowCollector<Loadable<List<EduCertificate>>> {
    override suspend fun emit(value: Loadable<List<EduCertificate>>) {
        value.processLoadable { _, eduCertificates ->
            // Nothing to show until the data has been loaded
            if (eduCertificates != null) with(fragment.binding) {
                aboutEduCertificates.isGone = eduCertificates.isEmpty()
                // Missing ids become 0 and missing course names become "?", so no certificate is
                // dropped from the list.
                val eduCertificatesList = eduCertificates.map { eduCertificate ->
                    EduCertificateAdapter.EduCertificate(
                        EduCertificateAdapter.Item(
                            id = eduCertificate.id ?: 0,
                            title = eduCertificate.course?.name ?: "?",
                            certificateUrl = eduCertificate.certificateUrl
                        )
                    )
                }
                fragment.eduCertificateAdapter.submitList(eduCertificatesList)
                // The count covers every certificate, including those shown with fallback values,
                // so three items show "3".
                fragment.binding.aboutEduCertificatesCount.text = "${eduCertificates.size}"
            }
        }
    }
}

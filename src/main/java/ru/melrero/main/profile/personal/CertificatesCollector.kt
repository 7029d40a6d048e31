/*
 * Renders certificate results in the personal profile fragment. Each emission is unpacked through
 * processLoadable. The loaded list feeds certificateAdapter and the count label, and the whole
 * certificates block is hidden when the server total is zero. The collector keeps no state of its
 * own and writes into fragment.binding on every emission.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.PersistentList

import common.library.android.widget.gone

import me.brabebex.replica.single.Loadable

import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.profile.dto.VolunteerCertificatesRequest
import ru.melrero.api.replica.processLoadable
import ru.melrero.main.profile.achievements.adapter.CertificateAdapter

class CertificatesCollector(
    private val fragment: PersonalProfileFragment
) : FlowCollector<Loadable<ResponseMetaData<PersistentList<VolunteerCertificatesRequest>>>> {

    override suspend fun emit(
        certificates:
        Loadable<ResponseMetaData<PersistentList<VolunteerCertificatesRequest>>>
    ) {
        // The first-loading flag is ignored, and a null payload leaves every view untouched.
        certificates.processLoadable { _, certificateList ->
            certificateList?.let { list ->
                fragment.binding.aboutCertificatesCount.text = list.meta.totalItems.toString()

                fragment.certificateAdapter.submitList(
                    list.data.map { certificate ->
                        CertificateAdapter.Certificate(CertificateAdapter.Item(certificate.id, certificate.image?.url))
                    }
                )

                // When the total is zero, the title, count, show-all link and list are hidden
                // together.
                if (list.meta.totalItems == 0L) {
                    hideCertificatesData(fragment)
                }
            }
        }
    }

    private fun hideCertificatesData(fragment: PersonalProfileFragment) {
        with(fragment.binding) {
            aboutCertificatesTitle.gone()
            aboutCertificatesCount.gone()
            aboutCertificatesShowAll.gone()
            aboutCertificatesList.gone()
        }
    }
}

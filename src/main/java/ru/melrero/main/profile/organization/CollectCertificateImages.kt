/*
 * Extension on the organization profile fragment that maps the certificate adapter's current items
 * to their non-null images.
 */
package ru.melrero.main.profile.organization

import ru.melrero.main.profile.achievements.adapter.CertificateAdapter

suspend fun ProfilePersonalOrganizationFragment.collectCertificateImages(
    nearest: Pair<CertificateAdapter.Certificate, Int>
) {
    certificateAdapter
        .currentList
        .mapNotNull { item -> item.item.image }
}

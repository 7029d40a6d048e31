/*
 * Holds one batch of certificates, a more-pages flag and a total item count.
 */
package ru.melrero.domain.profile.achievements.certificate

data class CertificatesListData (
    val certificates: List<Certificate>,
    val hasNextPage: Boolean,
    val totalItems: Int
)

/*
 * Holds a service's full details, including its attached documents and flags controlling request
 * creation.
 */
package ru.melrero.domain.dobro_center

import kotlinx.collections.immutable.PersistentList

data class ServiceDetailsData(
    val id: Long,
    val name: String,
    val description: String,
    val status: Int,
    val customFormId: Long,
    val documents: PersistentList<Document>,
    val canCreateRequest: Boolean,
    val workShiftExtractService: Boolean
) {
    /**
     * Describes one downloadable file, with its size as an Int.
     */
    data class Document(
        val name: String,
        val size: Int,
        val url: String
    )
}

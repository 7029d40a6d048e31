/*
 * Immutable banner record whose fields are all nullable and default to null.
 */
package ru.melrero.domain.common

import java.time.ZonedDateTime

import ru.melrero.domain.ImageApp

data class Banner(
    val id: String? = null,
    val imageApp: ImageApp? = null,
    val name: String? = null,
    val status: Int? = null,
    val type: String? = null,
    val url: String? = null,
    val createdAt: ZonedDateTime? = null
) {
    companion object {
        /**
         * Shared all-null instance that getLatestBanner returns when no banner has status 200.
         */
        val emptyBanner = Banner()
    }
}

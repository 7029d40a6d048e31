/*
 * Holds immutable, nested data for a centre: the services offered, each with its submitted
 * requests, plus the nearest centre. Nullable fields stay null when absent.
 */
package ru.melrero.domain.dobro_center

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.common.Location

data class ServiceData(
    val availableServices: PersistentList<AvailableService>?,
    val nearestDobroCenter: NearestDobroCenter?
) {
    /**
     * Groups one service with its requests; either part may be null independently.
     */
    data class AvailableService(
        val requests: PersistentList<Request>?,
        val service: Service?
    ) {
        data class Request(
            val createdAt: ZonedDateTime?,
            val id: Long,
            val status: Status,
            val statusTitle: String,
            val rejectReason: String
        ) {
            /**
             * Each status has its own numeric code, separate from its ordinal; for example, InWork
             * has ordinal 1 but code 200.
             */
            enum class Status(val code: Int) {
                Sent(100),
                InWork(200),
                Closed(300),
                Rejected(400),
                Deleted(500)
            }
        }

        /**
         * This status is a plain Int, not the Request.Status enum.
         */
        data class Service(
            val description: String,
            val id: Long,
            val name: String,
            val status: Int,
            val canSubmit: Boolean
        )
    }

    /**
     * The settlement may be null, while socialMedia is always present.
     */
    data class NearestDobroCenter(
        val id: Long,
        val name: String,
        val settlement: Location?,
        val socialMedia: SocialMedia,
        val workTime: PersistentList<Any> //todo fix any
    ) {
        data class SocialMedia(
            val site: String
        )
    }
}

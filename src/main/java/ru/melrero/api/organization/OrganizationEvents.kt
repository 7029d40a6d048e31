/*
 * Mirrors the server's JSON nesting. Events hold a period and vacancies, vacancies hold requests
 * and counts, and requests hold the volunteer's name and icon. Gson fills the classes by their
 * SerializedName keys, so a renamed server key needs only its annotation changed. The events list
 * is declared non-null, but its entries may be null.
 */
package ru.melrero.api.organization

import com.google.gson.annotations.SerializedName

/**
 * The organizer's events with their vacancies and requests as the server sends them; every field
 * may be absent. OrganizationEventsAdapter turns it into the domain OrganizationEvents.
 */
internal data class OrganizationEvents(
    @SerializedName("availableInvitesCount") val availableInvitesCount: Int?,
    @SerializedName("events") val events: List<Event?>,
) {
    /**
     * One event: id, name, period and vacancies, where the vacancies list may be missing or
     * contain null entries.
     */
    data class Event(
        @SerializedName("eventPeriod") val eventPeriod: EventPeriod?,
        @SerializedName("id") val id: Int?,
        @SerializedName("name") val name: String?,
        @SerializedName("vacancies") val vacancies: List<Vacancy?>?,
    ) {
        /**
         * Dates stay as raw strings; this class does no parsing.
         */
        data class EventPeriod(
            @SerializedName("endDate") val endDate: String?,
            @SerializedName("shortTitle") val shortTitle: String?,
            @SerializedName("startDate") val startDate: String?,
        )

        /**
         * One vacancy of the event. The nested vacancy field carries the vacancy's own figures,
         * while requests and requestsCount describe its requests. Unlike events and vacancies, the
         * requests list is typed to hold no null entries.
         */
        data class Vacancy(
            @SerializedName("crmUrl") val crmUrl: String?,
            @SerializedName("requests") val requests: List<Request>?,
            @SerializedName("requestsCount") val requestsCount: Int?,
            @SerializedName("vacancy") val vacancy: Vacancy?,
        ) {
            /**
             * A request carries only its id and its volunteer.
             */
            data class Request(
                @SerializedName("id") val id: Int?,
                @SerializedName("volunteer") val volunteer: Volunteer?,
            ) {
                /**
                 * The volunteer's name parts, icon metadata and profile link, each possibly
                 * absent.
                 */
                data class Volunteer(
                    @SerializedName("fio") val fio: Fio?,
                    @SerializedName("iconFile") val iconFile: IconFile?,
                    @SerializedName("volunteerUrl") val volunteerUrl: String?,
                ) {
                    /**
                     * The three name parts arrive separately, and any of them may be missing.
                     */
                    data class Fio(
                        @SerializedName("firstName") val firstName: String?,
                        @SerializedName("lastName") val lastName: String?,
                        @SerializedName("secondName") val secondName: String?,
                    )

                    /**
                     * Metadata of the volunteer's icon image. expiredAt is typed Any?, so Gson
                     * fills it with whatever JSON arrives, such as a string, a number or a map.
                     */
                    data class IconFile(
                        @SerializedName("createdAt") val createdAt: String?,
                        @SerializedName("expiredAt") val expiredAt: Any?,
                        @SerializedName("height") val height: Int?,
                        @SerializedName("id") val id: String?,
                        @SerializedName("name") val name: String?,
                        @SerializedName("size") val size: Int?,
                        @SerializedName("updatedAt") val updatedAt: String?,
                        @SerializedName("url") val url: String?,
                        @SerializedName("width") val width: Int?,
                    )
                }
            }

            /**
             * The vacancy field of the enclosing Vacancy refers to this nested class; it holds the
             * counts, the percentage, the participant flag, the title and the link.
             */
            data class Vacancy(
                @SerializedName("acceptedCount") val acceptedCount: Int?,
                @SerializedName("acceptedPercent") val acceptedPercent: Int?,
                @SerializedName("participant") val participant: Boolean?,
                @SerializedName("title") val title: String?,
                @SerializedName("url") val url: String?,
                @SerializedName("volunteerCount") val volunteerCount: Int?,
            )
        }
    }
}

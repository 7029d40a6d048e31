/*
 * Describes one finished or ongoing activity as an immutable value that compares by content.
 * Reports are built through of, and equality and hashing use the same eight fields. The vacancy
 * name, end date and rating may be absent.
 */
package ru.melrero.domain.profile

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.value.core.AbstractValue
import java.time.ZonedDateTime
import java.util.Objects

class ActivityReport private constructor(
    val title: String,
    val vacancyName: String?,
    val dateStarted: ZonedDateTime,
    val dateEnded: ZonedDateTime?,
    val rating: Float?,
    val completedHours: Float,
    val organizer: Organizer,
    val isVerified: Boolean
) : AbstractValue<ActivityReport>() {
    companion object {
        /**
         * The workType argument is stored as vacancyName. Because the constructor is private, this
         * is the only way to build a report from outside the class.
         */
        fun of(
            title: String,
            workType: String?,
            dateStarted: ZonedDateTime,
            dateEnded: ZonedDateTime?,
            rating: Float?,
            completedHours: Float,
            organizer: Organizer,
            isVerified: Boolean
        ) = ActivityReport(
            title,
            workType,
            dateStarted,
            dateEnded,
            rating,
            completedHours,
            organizer,
            isVerified
        )
    }

    /**
     * Floats are compared with ==, so ratings and hours must match exactly. Two null ratings count
     * as equal, but a null and any number do not.
     */
    override fun internalEquals(other: ActivityReport) =
        title == other.title
                && vacancyName == other.vacancyName
                && dateStarted == other.dateStarted
                && dateEnded == other.dateEnded
                && rating == other.rating
                && completedHours == other.completedHours
                && organizer == other.organizer
                && isVerified == other.isVerified

    /**
     * Objects.hash combines the same fields that internalEquals checks, so equal reports always
     * produce equal hashes.
     */
    override fun internalHashCode() = Objects.hash(
        title,
        vacancyName,
        dateStarted,
        dateEnded,
        rating,
        completedHours,
        organizer,
        isVerified
    )

    override fun internalToString(): String = formatDebugSingle(DebugRepresentation.Compact)
}

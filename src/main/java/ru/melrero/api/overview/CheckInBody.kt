/*
 * Gson model of a check-in as sent in JSON: a zoned time span, a timer flag and a registered-time
 * count, read by CheckInAdapter.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

internal data class CheckInBody(
    @SerializedName("fromTime")
    val fromTime: ZonedDateTime,

    @SerializedName("toTime")
    val toTime: ZonedDateTime,

    @SerializedName("timerStatus")
    val timerStatus: Boolean,

    @SerializedName("registeredTime")
    val registeredTime: Long,
)

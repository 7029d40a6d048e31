package ru.melrero.api.vacancy

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/**
 * date must bind to a LocalDate, while fromTime and toTime arrive as plain strings.
 */
internal data class TimeSettingBody(
    @SerializedName("date") val date: LocalDate,
    @SerializedName("fromTime") val fromTime: String,
    @SerializedName("toTime") val toTime: String
)

package ru.melrero.api.profile.dto

import com.google.gson.annotations.SerializedName
import ru.melrero.api.events.dto.EventResponse

/**
 * A trophy as the server sends it; every field may be absent.
 */
internal data class TrophyResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("titleVariant") val titleVariant: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: EventResponse.ImageBody?,
    @SerializedName("percent") val percent: Int?,
)

/**
 * A user's trophy: the trophy itself is nested under "trophy".
 */
internal data class TrophyWrapper(
    @SerializedName("trophy") val trophy: TrophyResponse,
)

internal data class TrophyGroupResponse(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("trophies") val trophies: List<TrophyResponse>?,
)

/*
 * Holds a payload that is read from the JSON key "setting".
 */
package ru.melrero.api.global

import com.google.gson.annotations.SerializedName

@Suppress("unused")
data class SettingResponse<out Data>(
    @SerializedName("setting")
    val data: Data,
)

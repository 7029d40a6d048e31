/*
 * Gson model of one category read from JSON, with optional icon links and an optional RGB color
 * that may be absent.
 */
package ru.melrero.api.overview

import android.net.Uri
import com.google.gson.annotations.SerializedName
import common.library.core.color.Color
import ru.melrero.domain.CategoryId

internal data class CategoryBody(
    @SerializedName("id")
    val id: CategoryId,

    @SerializedName("title")
    val title: String,

    @SerializedName("bgIconPNG")
    val icon: Uri?,

    @SerializedName("bgIconGrayPNG")
    val iconGray: Uri?,

    @SerializedName("bgColor")
    val color: Color.Rgb?,
)

package ru.melrero.domain

import android.net.Uri

/** Data to save state of [Social] */
data class SocialData(
    val type: SocialType,
    val path: Uri
)

package ru.melrero.domain.profile

import android.net.Uri

/**
 * type stays a raw string, and icon and url are both required.
 */
data class UserMenuItem(
    val name: String,
    val icon: Uri,
    val type: String,
    val url: Uri,
)

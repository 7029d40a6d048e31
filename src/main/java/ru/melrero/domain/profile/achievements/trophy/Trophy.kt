/*
 * Immutable trophy record with a numeric id, texts, an optional image Uri and an integer percent.
 */
package ru.melrero.domain.profile.achievements.trophy

import android.net.Uri

data class Trophy(
    val id: Int,
    val title: String,
    val description: String,
    val image: Uri?,
    val percent: Int
)

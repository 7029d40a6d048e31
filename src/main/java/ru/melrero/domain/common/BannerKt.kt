@file:JvmName("BannerKt")

package ru.melrero.domain.common

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

// Banners without a creation date count as the oldest ones.
fun PersistentList<Banner>.getLatestBanner(): Banner {
    // Only status-200 banners qualify; with none, emptyBanner is returned instead of null.
    return this.filter { it.status == 200 }.maxByOrNull { banner ->
        banner.createdAt ?: ZonedDateTime.parse("0000-01-01T00:00:00Z")
    } ?: Banner.emptyBanner
}

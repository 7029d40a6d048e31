/*
 * Maps a verification filter to its query value: Verified gives 1, NotVerified gives 0, and All
 * gives null, which applies no filter.
 */
@file:JvmName("VerificationStatusExtensionsKt")

package ru.melrero.api.global

import ru.melrero.domain.VerificationStatus

fun VerificationStatus.toQueryParam(): Int? =
    when (this) {
        VerificationStatus.All -> null
        VerificationStatus.Verified -> 1
        VerificationStatus.NotVerified -> 0
    }

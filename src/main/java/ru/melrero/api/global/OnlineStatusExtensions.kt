/*
 * Encodes online status as 1 or 0, while All gives null, so no value is produced.
 */
package ru.melrero.api.global

import ru.melrero.domain.OnlineStatus

fun OnlineStatus.toQueryParam(): Int? {
    return when (this) {
        OnlineStatus.All -> null
        OnlineStatus.Offline -> 0
        OnlineStatus.Online -> 1
    }
}

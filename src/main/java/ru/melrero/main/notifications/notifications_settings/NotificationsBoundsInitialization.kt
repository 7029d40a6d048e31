/*
 * Makes sure the signed-in user has a push notification time window saved on the server. It reads
 * the stored bounds and writes them back, using a 10:00–19:00 default when the read returns null
 * or fails. Helper extensions turn HH:mm pairs into zoned times for today or tomorrow, and turn
 * them back into strings.
 */
package ru.melrero.main.notifications.notifications_settings

import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.overview.getNotificationPushSettingsBounds
import ru.melrero.domain.UserId

suspend fun KodeinAware.initNotificationsBounds() {
    val defaultInterval = "10:00" to "19:00"

    val api: DobroApi by instance()
    val accountManager: AccountManager by instance()

    suspend fun saveNotificationBounds(userId: UserId,
                                       bounds: Pair<ZonedDateTime, ZonedDateTime>) {
        try {
            api.overview().savePushNotificationsTimeInterval(
                userId = userId,
                request = OverviewApi.SavePushNotificationsTimeIntervalRequest(
                    sendAfterTime = bounds.first,
                    sendBeforeTime = bounds.second
                )
            )
        } catch (exc: Exception) {
            // Saving the bounds is best-effort; failures are ignored.
        }
    }

    // Without account info or an identity, nothing is read or saved.
    val accountInfo = accountManager.info ?: return
    val userIdentity = accountInfo.identity ?: return

    try {
        val bounds = api.overview().getNotificationPushSettingsBounds(userIdentity)
        // A null read result counts as an unset window and is replaced by the default.
        saveNotificationBounds(userIdentity, bounds ?: defaultInterval.toZonedDateTimePair())
    } catch (exc: Exception) {
        // If the read throws, the default is saved instead; any failure while saving is swallowed
        // inside saveNotificationBounds.
        saveNotificationBounds(userIdentity, defaultInterval.toZonedDateTimePair())
    }
}

/**
 * Both strings must parse as LocalTime, or parse throws. Example: the default pair evaluated at
 * 20:00 is past today's 19:00 end, so it gives tomorrow 10:00 to 19:00.
 */
fun Pair<String, String>.toZonedDateTimePair(): Pair<ZonedDateTime, ZonedDateTime> {
    val firstTime = ZonedDateTime.of(
        ZonedDateTime.now().toLocalDate(),
        LocalTime.parse(first),
        ZoneId.systemDefault()
    )

    val secondTime = ZonedDateTime.of(
        ZonedDateTime.now().toLocalDate(),
        LocalTime.parse(second),
        ZoneId.systemDefault()
    )

    val nowDateTime = ZonedDateTime.of(LocalDateTime.now(), ZoneId.systemDefault())
    // Past today's interval: move the bounds to the next day.
    if (firstTime.isAfter(secondTime) || nowDateTime.isAfter(secondTime)) {
        // Both bounds move by one day, so the gap between them stays the same.
        return firstTime.plusDays(1) to secondTime.plusDays(1)
    }

    return firstTime to secondTime
}

/**
 * Keeps only the hour and minute; the date and the zone are dropped.
 */
fun Pair<ZonedDateTime, ZonedDateTime>.toStringPair(): Pair<String, String> {
    val formatter = DateTimeFormatter.ofPattern("HH:mm")
    return first.format(formatter) to second.format(formatter)
}

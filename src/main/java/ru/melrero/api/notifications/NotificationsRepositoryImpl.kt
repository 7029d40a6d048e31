/*
 * Caches each user's notification pages and notification settings in replicas built from the
 * replica client, and writes settings changes back through the overview API. The notification
 * replica loads numbered pages and exposes their combined items with a next-page flag, while the
 * settings replica merges two concurrent requests into one NotificationSettings value. Each save
 * method first changes the cached settings for the user, then sends the request, and on any
 * exception restores the cached value and rethrows. The settings replica is the only state these
 * save methods share, so the order mutate, request, revert on failure must be kept.
 */
package ru.melrero.api.notifications

import java.time.ZonedDateTime
import java.util.concurrent.CancellationException

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

import common.library.core.common_domain.PageWithTotalAmount

import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed.KeyedPhysicalReplica
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings
import me.brabebex.replica.single.ReplicaSettings

import ru.melrero.api.DobroApi
import ru.melrero.api.notifications.dto.toDomain
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.overview.getNotificationSettingsData
import ru.melrero.domain.UserId
import ru.melrero.domain.notifications.Notification
import ru.melrero.domain.notifications.NotificationSetting
import ru.melrero.domain.notifications.NotificationSettings
import ru.melrero.domain.notifications.NotificationsListData

/**
 * Both replicas are assigned once in init, which is why the overriding properties have no
 * initializers.
 */
class NotificationsRepositoryImpl(
    replicaClient: ReplicaClient,
    private val api: DobroApi
) : NotificationsRepository {

    override val notificationsByUserIdReplica: KeyedPagedReplica<UserId, NotificationsListData>
    override val notificationSettingsByUserIdReplica: KeyedPhysicalReplica<UserId, NotificationSettings>

    init {
        // Each notification is identified by its creation time in whole seconds, and the final
        // mapping hides page objects from callers, leaving only the combined item list and whether
        // another page exists.
        notificationsByUserIdReplica = replicaClient.createKeyedPagedReplica(
            name = "notifications_by_user_id",
            childName = { userId -> "userId: $userId" },
            settings = KeyedPagedReplicaSettings(5),
            childSettings = { PagedReplicaSettings(10.minutes) },
            idExtractor = { it.createAt.toEpochSecond() },
            fetcher = object : KeyedPagedFetcher<UserId, Notification, PageWithTotalAmount<Notification>> {
                // Pages are numbered from one, and every request asks for 30 items.
                override suspend fun fetchFirstPage(key: UserId): PageWithTotalAmount<Notification> {
                    return api.overview()
                        .getNotifications(key, 1, limit = 30)
                        .toDomain(30)
                }

                override suspend fun fetchNextPage(
                    key: UserId,
                    currentData: PagedData<Notification, PageWithTotalAmount<Notification>>
                ): PageWithTotalAmount<Notification> {
                    // The next page number follows the count of pages already loaded: with one
                    // page cached, pages.size is 1 and the request asks for page 2.
                    val nextPage = currentData.pages.size + 1

                    return api.overview()
                        .getNotifications(key, nextPage, limit = 30)
                        .toDomain(30)
                }
            },
        ).map { _, data ->
            NotificationsListData(data.items, data.hasNextPage)
        }

        notificationSettingsByUserIdReplica = replicaClient.createKeyedReplica(
            name = "notification_settings_by_user_id",
            childName = { userId -> "userId: $userId" },
            settings = KeyedReplicaSettings(5),
            childSettings = { ReplicaSettings(5.minutes) },
            fetcher = object : KeyedFetcher<UserId, NotificationSettings> {
                override suspend fun fetch(id: UserId): NotificationSettings {
                    // Both requests run at the same time inside coroutineScope; if either throws,
                    // the other is cancelled and the exception leaves fetch, so fetch never
                    // returns a half-built settings value.
                    return coroutineScope {
                        val notificationSettingsDeferred = async {
                            api.overview().getNotificationSettingsData(id)
                        }
                        val pushNotificationSettingsDeferred = async {
                            api.overview().getNotificationsPushSettings(id)
                        }

                        val notificationSettings = notificationSettingsDeferred.await()
                        val pushSettings = pushNotificationSettingsDeferred.await()

                        // Bounds are set only when both ends of the interval are known
                        val sendAfterTime = pushSettings.sendAfterTime
                        val sendBeforeTime = pushSettings.sendBeforeTime
                        // For example, sendAfterTime present but sendBeforeTime null gives null
                        // bounds rather than a half-filled pair.
                        val notificationsBounds = if (sendAfterTime != null && sendBeforeTime != null) {
                            sendAfterTime to sendBeforeTime
                        } else {
                            null
                        }

                        NotificationSettings(
                            notificationSettings,
                            pushSettings.settings,
                            notificationsBounds
                        )
                    }
                }
            },
        )
    }

    /**
     * The passed setting holds the state before the toggle, so the request sends !isChecked, the
     * new value. The revert calls the same toggle again, which restores the flag because flipping
     * twice leaves it as it was, provided nothing else flipped that entry in between.
     */
    override suspend fun saveNotificationSetting(
        userId: UserId,
        notificationSetting: NotificationSetting
    ) {
        // CancellationException is a subclass of Exception, so its catch must come before the
        // generic one. On cancellation the optimistic change is reverted and the exception is
        // rethrown.
        try {
            // Optimistic update, reverted if the request fails
            notificationSettingsByUserIdReplica.mutateData(userId) {
                switchNotificationChecked(it, notificationSetting)
            }
            api.overview().saveNotificationsSettings(
                userId,
                OverviewApi.SaveNotificationsSettingsRequest(
                    notificationSetting.type,
                    !notificationSetting.isChecked
                )
            )
        } catch (e: CancellationException) {
            // Cancellation reverts the optimistic update and propagates
            withContext(NonCancellable) {
                notificationSettingsByUserIdReplica.mutateData(userId) {
                    switchNotificationChecked(it, notificationSetting)
                }
            }
            throw e
        } catch (e: Exception) {
            // Any other failed request undoes the toggle the same way and rethrows so the caller
            // can report the error.
            notificationSettingsByUserIdReplica.mutateData(userId) {
                switchNotificationChecked(it, notificationSetting)
            }
            throw e
        }
    }

    /**
     * Same flow as saveNotificationSetting, applied to the push list and sent through the push
     * settings call.
     */
    override suspend fun savePushNotificationSetting(
        userId: UserId,
        pushNotificationSetting: NotificationSetting
    ) {
        try {
            // Optimistic update, reverted if the request fails
            notificationSettingsByUserIdReplica.mutateData(userId) {
                switchPushNotificationChecked(it, pushNotificationSetting)
            }
            api.overview().savePushNotificationsSettings(
                userId,
                OverviewApi.SaveNotificationsSettingsRequest(
                    pushNotificationSetting.type,
                    !pushNotificationSetting.isChecked
                )
            )
        } catch (e: CancellationException) {
            // Cancellation reverts the optimistic update and propagates
            withContext(NonCancellable) {
                notificationSettingsByUserIdReplica.mutateData(userId) {
                    switchPushNotificationChecked(it, pushNotificationSetting)
                }
            }
            throw e
        } catch (e: Exception) {
            notificationSettingsByUserIdReplica.mutateData(userId) {
                switchPushNotificationChecked(it, pushNotificationSetting)
            }
            throw e
        }
    }

    /**
     * Unlike a toggle, replacing the interval can't be undone by repeating it, so the old bounds
     * are captured first and written back on failure.
     */
    override suspend fun savePushNotificationTimeInterval(
        userId: UserId,
        start: ZonedDateTime,
        end: ZonedDateTime
    ) {
        // Read before the try so both catch blocks can restore it; it is null when the cached
        // settings had no complete interval.
        val previousBounds = notificationSettingsByUserIdReplica.getData(userId).bounds
        try {
            notificationSettingsByUserIdReplica.mutateData(userId) {
                // Sets both ends together, matching the rule in fetch that bounds are either a
                // full pair or null.
                it.copy(bounds = start to end)
            }

            api.overview().savePushNotificationsTimeInterval(
                userId,
                OverviewApi.SavePushNotificationsTimeIntervalRequest(
                    sendAfterTime = start,
                    sendBeforeTime = end
                )
            )
        } catch (e: CancellationException) {
            // Cancellation reverts the optimistic update and propagates
            withContext(NonCancellable) {
                notificationSettingsByUserIdReplica.mutateData(userId) { it.copy(bounds = previousBounds) }
            }
            throw e
        } catch (e: Exception) {
            notificationSettingsByUserIdReplica.mutateData(userId) { it.copy(bounds = previousBounds) }
            throw e
        }
    }

    /**
     * Returns a copy of settings in which the first entry whose type matches notificationsSetting
     * has its flag inverted, based on the cached entry's own isChecked rather than the passed one.
     * Other entries and the push list are kept; when no type matches, the list is copied
     * unchanged.
     */
    private fun switchNotificationChecked(
        settings: NotificationSettings,
        notificationsSetting: NotificationSetting
    ): NotificationSettings {
        val newNotificationSettings = settings.notificationSettings.toMutableList()
        val tempSetting = newNotificationSettings.firstOrNull {
            it.type == notificationsSetting.type
        }

        if (tempSetting != null) {
            // indexOf locates the entry found above so its replacement goes in the same position
            // and the list order is preserved.
            newNotificationSettings.indexOf(tempSetting)
                .takeIf { it != -1 }
                ?.let {
                    newNotificationSettings[it] = tempSetting.copy(isChecked = !tempSetting.isChecked)
                }
        }

        return settings.copy(notificationSettings = newNotificationSettings)
    }

    /**
     * Mirror of switchNotificationChecked for pushNotificationSettings; the ordinary notification
     * list is left as it is.
     */
    private fun switchPushNotificationChecked(
        settings: NotificationSettings,
        pushNotificationsSetting: NotificationSetting
    ): NotificationSettings {
        val newNotificationSettings = settings.pushNotificationSettings.toMutableList()
        val tempSetting = newNotificationSettings.firstOrNull {
            it.type == pushNotificationsSetting.type
        }

        if (tempSetting != null) {
            newNotificationSettings.indexOf(tempSetting)
                .takeIf { it != -1 }
                ?.let {
                    newNotificationSettings[it] = tempSetting.copy(isChecked = !tempSetting.isChecked)
                }
        }

        return settings.copy(pushNotificationSettings = newNotificationSettings)
    }
}

/*
 * Holds a batch of notifications plus a flag saying whether another page exists.
 */
package ru.melrero.domain.notifications

data class NotificationsListData(val notifications: List<Notification>, val hasNextPage: Boolean)

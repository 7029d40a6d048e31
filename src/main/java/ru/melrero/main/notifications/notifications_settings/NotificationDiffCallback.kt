/*
 * Compares notification settings rows for RecyclerView diffing, leaving identity and content
 * checks to the items' equalTo and contentEqualTo. When contents differ, only a changed check
 * state goes into a Bundle payload, so a toggle can update without a full rebind.
 */
package ru.melrero.main.notifications.notifications_settings

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil

class NotificationDiffCallback :
    DiffUtil.ItemCallback<NotificationSettingsAdapter.Item>() {

    override fun areItemsTheSame(
        oldItem: NotificationSettingsAdapter.Item,
        newItem: NotificationSettingsAdapter.Item
    ): Boolean {
        return oldItem.equalTo(newItem)
    }

    override fun areContentsTheSame(
        oldItem: NotificationSettingsAdapter.Item,
        newItem: NotificationSettingsAdapter.Item
    ): Boolean {
        return oldItem.contentEqualTo(newItem)
    }

    override fun getChangePayload(
        oldItem: NotificationSettingsAdapter.Item,
        newItem: NotificationSettingsAdapter.Item
    ): Any? {
        val payload = Bundle()
        // Only same-subtype pairs are compared; other pairs add nothing.
        when {
            oldItem is NotificationSettingsAdapter.Item.Notifications && newItem is NotificationSettingsAdapter.Item.Notifications -> {
                if (oldItem.notification.isChecked != newItem.notification.isChecked) {
                    // Holds the new state, e.g. true when a row flips from off to on.
                    payload.putBoolean("isChecked", newItem.notification.isChecked)
                }
            }
            oldItem is NotificationSettingsAdapter.Item.PushNotifications && newItem is NotificationSettingsAdapter.Item.PushNotifications -> {
                if (oldItem.pushNotification.isChecked != newItem.pushNotification.isChecked) {
                    payload.putBoolean("isChecked", newItem.pushNotification.isChecked)
                }
            }
        }

        // An empty bundle becomes null, which DiffUtil treats as a full rebind, as when contents
        // differed but isChecked did not.
        return if (payload.size() == 0) {
            null
        } else {
            payload
        }
    }
}

/*
 * Subclasses Gson's TypeToken so the full NotificationInfo.ToBrowser type survives erasure at
 * runtime.
 */
package ru.melrero.main

import com.google.gson.reflect.TypeToken

import ru.melrero.api.notifications.NotificationInfo

private class ToBrowserTypeToken : TypeToken<NotificationInfo.ToBrowser>()

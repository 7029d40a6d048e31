@file:JvmName("EventsAdapterKt")

package ru.melrero.main.organization

import java.util.Calendar
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

// Keeps events that have not ended yet, or have no known end.
fun PersistentList<EventsAdapter.Item.EventItem>.filterActual() =
    filter {
        // The clock is read again for each element. An event that ends exactly now is still kept.
        val time = Calendar.getInstance().timeInMillis
        val comparison = it.event.eventDuration?.endInclusive?.toInstant()?.toEpochMilli()

        if (comparison != null) {
            time <= comparison
        } else {
            true
        }
    }
        .toPersistentList()

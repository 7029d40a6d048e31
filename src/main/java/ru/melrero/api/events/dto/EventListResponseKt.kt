/*
 * Converts EventListResponseOld, whose events sit two data levels deep, into the flat
 * EventListResponse.
 */
@file:JvmName("EventListResponseKt")

package ru.melrero.api.events.dto

fun EventListResponseOld.toEventListResponse() = EventListResponse(
    eventsCount = this.eventsCount,
    events = this.data.events.data,
)

/*
 * Turns paged event responses into PageWithTotalAmount by copying the item list and judging
 * whether a next page exists from the page size.
 */
@file:JvmName("EventsResponseKt")

package ru.melrero.api.events.dto

import common.library.core.common_domain.PageWithTotalAmount
import ru.melrero.api.global.ResponseItems
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.events.Event

/**
 * With pageSize 20, a page of 20 items sets hasNextPage and a page of 13 clears it.
 */
internal fun ResponseMetaData<List<Event>>.toDomain(
    pageSize: Int
): PageWithTotalAmount<Event> = PageWithTotalAmount(
    items = ArrayList(data),
    totalAmount = meta.totalItems.toInt(),
    hasNextPage = data.size >= pageSize,
)

internal fun ResponseItems<List<Event>>.toDomain(
    pageSize: Int
): PageWithTotalAmount<Event> = PageWithTotalAmount(
    items = ArrayList(items),
    totalAmount = count,
    hasNextPage = items.size >= pageSize,
)

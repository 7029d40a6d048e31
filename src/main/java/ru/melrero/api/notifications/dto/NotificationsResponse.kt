/*
 * Converts a wrapped list of notifications into a PageWithTotalAmount for paging.
 */
package ru.melrero.api.notifications.dto

import common.library.core.common_domain.PageWithTotalAmount
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.notifications.Notification

/**
 * The last argument is true when the page holds at least pageSize items, e.g. 20 of 20, and false
 * for 7 of 20.
 */
fun ResponseMetaData<List<Notification>>.toDomain(pageSize: Int): PageWithTotalAmount<Notification> {
    return PageWithTotalAmount(
        data.map { it },
        meta.totalItems.toInt(),
        data.size >= pageSize
    )
}

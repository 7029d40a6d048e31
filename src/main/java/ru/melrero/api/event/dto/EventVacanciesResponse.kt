/*
 * Maps a vacancy response and its metadata to a domain page.
 */
package ru.melrero.api.event.dto

import common.library.core.common_domain.PageWithTotalAmount
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.Vacancy

/**
 * The next page exists while page is below meta.lastPage: page 2 of 3 gives true, page 3 gives
 * false.
 */
fun ResponseMetaData<PersistentList<Vacancy>>.toDomain(
    page: Int,
): PageWithTotalAmount<Vacancy> = PageWithTotalAmount(
    items = data.map { it },
    totalAmount = meta.totalItems.toInt(),
    hasNextPage = page < meta.lastPage,
)

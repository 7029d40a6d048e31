/*
 * Orders requests from lowest to highest status code; equal codes compare as zero, so a stable
 * sort keeps their order.
 */
package ru.melrero.main.home.centers

import ru.melrero.main.home.centers.adapter.ServicesRequestsAdapter.Request

/**
 * Сортирует запросы по коду их статуса.
 */
class RequestStatusComparator : Comparator<Request> {
    override fun compare(o1: Request, o2: Request) = compareValues(o1.request.status.code, o2.request.status.code)
}

package ru.melrero.main.crm.accept_reject

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * The tabs of an organizer's requests list. filterId holds the request status codes the tab asks
 * the backend for: 100 new, 200 accepted, 300 cancelled by the volunteer, 400 reserved, 500
 * rejected by the organizer, 600 removed. All leaves out the reserve, which has its own list.
 */
enum class CrmRequestsFilter(val filterId: PersistentList<Int>) {
    All(persistentListOf(100, 200, 300, 500, 600)),
    Accepted(persistentListOf(200)),
    Rejected(persistentListOf(500)),
    Reserve(persistentListOf(400));

    /** The reserved requests are listed beside the others only under All. */
    val isWithReserved: Boolean get() = this == All
}

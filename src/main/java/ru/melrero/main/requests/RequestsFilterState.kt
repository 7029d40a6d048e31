/*
 * Immutable state machine for the requests filter: each transition returns a new state instead of
 * changing the current one. Idle yields an empty Displaying. Displaying can open
 * ShowStatusFilterState, which edits a draft status set and then either applies it or is discarded
 * through toDisplaying. InvalidFilterError wraps a Displaying and returns it with the error flag
 * set.
 */
package ru.melrero.main.requests

import java.time.ZonedDateTime

sealed class RequestsFilterState {

    data object Idle : RequestsFilterState() {
        fun setupInitial(): Displaying {
            return Displaying(filterByStatus = emptySet())
        }
    }

    data class Displaying(
        val filterByPeriod: Pair<ZonedDateTime, ZonedDateTime>? = null,
        val filterByStatus: Set<Int>,
        val errorInvalidFilterShown: Boolean = false,
        val requestsCount: Pair<Int, Int>? = null
    ) : RequestsFilterState() {

        fun inputFilterByPeriod(startData: ZonedDateTime, endDate: ZonedDateTime): Displaying {
            return copy(filterByPeriod = Pair(startData, endDate))
        }

        fun showInvalidFilterError(): RequestsFilterState {
            return InvalidFilterError(this)
        }

        /**
         * Seeds the draft with the current filterByStatus, so edits start from what is already
         * applied.
         */
        fun checkToStatusFilter(): ShowStatusFilterState {
            return ShowStatusFilterState(this, filterByStatus)
        }

        fun clearStatuses(): Displaying {
            return copy(filterByStatus = emptySet())
        }

        /**
         * Stored as (vacanciesCount, visitsCount); requestsCount stays null until this is first
         * called.
         */
        fun inputRequestsCount(vacanciesCount: Int, visitsCount: Int): Displaying {
            return copy(requestsCount = Pair(vacanciesCount, visitsCount))
        }
    }

    data class InvalidFilterError(
        private val displaying: Displaying
    ) : RequestsFilterState() {
        /**
         * Returns the wrapped state with errorInvalidFilterShown set to true.
         */
        fun backToDisplaying(): Displaying {
            return displaying.copy(errorInvalidFilterShown = true)
        }
    }

    data class ShowStatusFilterState(
        val displaying: Displaying,
        val newStatuses: Set<Int>
    ) : RequestsFilterState() {

        /**
         * Set addition ignores duplicates, e.g. {1, 2} + 2 stays {1, 2}.
         */
        fun inputStatus(status: Int): ShowStatusFilterState {
            return copy(newStatuses = newStatuses + status)
        }

        fun removeStatus(status: Int): ShowStatusFilterState {
            return copy(newStatuses = newStatuses - status)
        }

        /**
         * Only here does the draft reach Displaying; toDisplaying drops it.
         */
        fun apply(): Displaying {
            return displaying.copy(filterByStatus = newStatuses)
        }

        fun inputStatusSet(statusSet: Set<Int>): ShowStatusFilterState {
            return copy(newStatuses = statusSet)
        }

        fun clearStatuses(): ShowStatusFilterState {
            return copy(newStatuses = emptySet())
        }

        fun toDisplaying(): Displaying {
            return displaying
        }
    }
}

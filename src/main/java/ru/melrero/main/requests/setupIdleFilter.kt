/*
 * Calls setupInitial() on an Idle state and keeps any other state, including Displaying.
 */
package ru.melrero.main.requests

fun RequestsFilterState.setupIdleFilter() = when (this) {
    is RequestsFilterState.Idle -> setupInitial()
    else -> this
}

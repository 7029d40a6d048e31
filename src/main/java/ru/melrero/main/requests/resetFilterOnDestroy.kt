/*
 * Turns a Displaying state into Idle.setupInitial() and returns other states unchanged.
 */
package ru.melrero.main.requests

fun RequestsFilterState.resetFilterOnDestroy() = when (this) {
    is RequestsFilterState.Displaying -> RequestsFilterState.Idle.setupInitial()
    else -> this
}

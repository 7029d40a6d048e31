/*
 * Resets a Displaying state to Idle.setupInitial() and passes every other state through.
 */
package ru.melrero.main.requests

fun RequestsFilterState.resetFilterOnUnselected() = when (this) {
    is RequestsFilterState.Displaying -> RequestsFilterState.Idle.setupInitial()
    else -> this
}

/*
 * A Displaying state becomes Idle.setupInitial(), and any other state is kept as it is.
 */
package ru.melrero.main.requests

fun RequestsFilterState.resetFilterOnTabReselected() = when (this) {
    is RequestsFilterState.Displaying -> RequestsFilterState.Idle.setupInitial()
    else -> this
}

/*
 * Narrows any flow to its TaskViewState.Display emissions and drops every other value.
 */
package ru.melrero.main.task

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

private inline val Flow<Any>.filterDisplay
    get() = filterIsInstance<TaskViewState.Display>()

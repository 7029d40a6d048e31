/*
 * Module-internal shorthand for a DataState carrying the adapter's task items and a Throwable.
 */
package ru.melrero.main.tasks

internal typealias TasksDataState = DataState<List<TasksAdapter.Item>, Throwable>

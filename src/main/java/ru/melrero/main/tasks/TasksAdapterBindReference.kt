/*
 * Captures the TasksAdapter type as a Kodein TypeReference for injection bindings.
 */
package ru.melrero.main.tasks

import org.kodein.di.TypeReference

class TasksAdapterBindReference : TypeReference<TasksAdapter>()

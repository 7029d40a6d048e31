/*
 * Captures the TasksAdapter type as a Kodein TypeReference for singleton injection.
 */
package ru.melrero.main.tasks

import org.kodein.di.TypeReference

class TasksAdapterSingletonReference : TypeReference<TasksAdapter>()

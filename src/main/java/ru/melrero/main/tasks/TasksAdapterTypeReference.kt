/*
 * Kodein type token for TasksAdapter, so it can be bound and resolved by type.
 */
package ru.melrero.main.tasks

import org.kodein.di.TypeReference

internal class TasksAdapterTypeReference : TypeReference<TasksAdapter>()

/*
 * Captures the full generic type ScreenState<TaskViewState> as a Kodein type reference.
 */
package ru.melrero.main.task

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class TaskScreenStateBindRef : TypeReference<ScreenState<TaskViewState>>()

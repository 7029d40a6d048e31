/*
 * Holds the same ScreenState<TaskViewState> generic type in its own Kodein type reference class.
 */
package ru.melrero.main.task

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

internal class TaskScreenStateSingletonRef : TypeReference<ScreenState<TaskViewState>>()

/*
 * Kodein type token for the tasks screen state: a ScreenState that holds the load state of a
 * persistent Task list, with all of its generic arguments kept.
 */
package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.TypeReference
import ru.melrero.domain.targeted_help.Task

internal class TasksStateTypeReference : TypeReference<ScreenState<LoadDataPlainState<PersistentList<Task>>>>()

/*
 * Captures the nested ScreenState type of a task list load state as a Kodein TypeReference;
 * subclassing keeps the type arguments at runtime despite erasure.
 */
package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.TypeReference
import ru.melrero.domain.targeted_help.Task

class TasksScreenStateBindReference :
    TypeReference<ScreenState<LoadDataPlainState<PersistentList<Task>>>>()

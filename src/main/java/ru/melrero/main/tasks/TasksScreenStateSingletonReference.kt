/*
 * Same nested ScreenState type as the bind reference, captured as its own TypeReference subclass
 * so the full generic arguments survive erasure.
 */
package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import kotlinx.collections.immutable.PersistentList
import org.kodein.di.TypeReference
import ru.melrero.domain.targeted_help.Task

class TasksScreenStateSingletonReference :
    TypeReference<ScreenState<LoadDataPlainState<PersistentList<Task>>>>()

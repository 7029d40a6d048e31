package ru.melrero.main.tasks

import arrow.core.Option

import common.library.android.string.RString

import common.library.core.state.load.LoadDataPlainState

/**
 * The message input is ignored; only the fragment's tasks data state is updated.
 */
internal class TasksStateSender(private val fragment: TasksFragment) : suspend (Option<RString>) -> Unit {

    // A failed state is replaced by its handled form, any other state is kept as is.
    override suspend fun invoke(input: Option<RString>) {
        fragment.tasksDataState.agent.send { state ->
            if (state is LoadDataPlainState.Idle.Failed) state.handle() else state
        }
    }

}

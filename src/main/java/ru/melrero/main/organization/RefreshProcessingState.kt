package ru.melrero.main.organization

fun interface RefreshProcessingState {

    operator fun invoke(state: Any): Any

    companion object {

        private class Impl : RefreshProcessingState {

            override fun invoke(state: Any): Any {
                // Only Processing states refresh; any other value, of any type, passes through
                // unchanged.
                return if (state is OrganizationState.Processing) state.refreshAll() else state
            }
        }

        operator fun invoke(): RefreshProcessingState {
            return Impl()
        }
    }
}

/**
 * Refreshes all data.
 *
 * This is only taken into account when current state is [OrganizationState.Processing].
 * At any other state no action is taken.
 *
 * @see OrganizationState.Processing.refreshAll
 */
internal fun OrganizationFragment.refreshProcessing() {
    // The check uses the state passed to this lambda, not an earlier snapshot.
    state.agent.send { state ->
        when (state) {
            is OrganizationState.Processing -> state.refreshAll()
            else -> state
        }
    }
}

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

package ru.melrero.core

import common.library.android.FragmentLifecycleEvent

/**
 * Pairs a fragment lifecycle event with the current toolbar containers.
 * */
internal class FragmentEventToolbarPair {
    /**
     * Never suspends despite its modifier; it only builds a Pair.
     */
    suspend operator fun invoke(
        event: FragmentLifecycleEvent,
        containers: ScaffoldActivity.ToolbarContainers
    ) = event to containers
}

/*
 * Function object that returns the given NotAllGranted state's resetExplained result as a
 * PermissionsState.
 */
package ru.melrero.main.events.events_map

import common.library.android.permissions.PermissionsState

internal object ResetExplained : (PermissionsState.NotAllGranted) -> PermissionsState {
    override fun invoke(
        state: PermissionsState.NotAllGranted
    ): PermissionsState = state.resetExplained()
}

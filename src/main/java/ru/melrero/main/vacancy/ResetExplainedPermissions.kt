/*
 * Stateless function object that clears the explained marks of a not-all-granted permissions
 * state; CheckInPermissionUpdate applies it to PermissionsCheck states.
 */
package ru.melrero.main.vacancy

import common.library.android.permissions.PermissionsState

internal object ResetExplainedPermissions :
    (PermissionsState.NotAllGranted) -> PermissionsState {
    override fun invoke(state: PermissionsState.NotAllGranted): PermissionsState {
        return state.resetExplained()
    }
}

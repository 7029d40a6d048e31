/*
 * Feeds the permissions and grant results from a request callback into a not-all-granted
 * permissions state, calling handleResponse with the fragment's permission manager and returning
 * the state it produces.
 */
package ru.melrero.main.vacancy

import common.library.android.permissions.PermissionsState
import common.library.android.permissions.checkPermissionManager

internal class CheckInPermissionsResponse(
    private val fragment: VacancyFragment,
    private val permissions: Array<String>,
    private val grantResults: IntArray
) : (PermissionsState.NotAllGranted) -> PermissionsState {
    override fun invoke(permissionsState: PermissionsState.NotAllGranted): PermissionsState {
        return permissionsState.handleResponse(
            fragment.checkPermissionManager,
            permissions,
            grantResults
        )
    }
}

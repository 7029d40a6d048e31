/*
 * Adapts a permission-request result into a function over PermissionsState.NotAllGranted, so it
 * can be passed to updatePermissionsState.
 */
package ru.melrero.login.onboarding

import common.library.android.permissions.PermissionsState
import common.library.android.permissions.checkPermissionManager

// Hands the permissions request result to the not-all-granted permissions state.
internal class PermissionsResultHandler(
    private val fragment: OnboardingLocationFragment,
    private val permissions: Array<String>,
    private val grantResults: IntArray,
) : (PermissionsState.NotAllGranted) -> PermissionsState {
    /**
     * The permissions and grantResults arrays go to handleResponse as given, together with the
     * fragment's permission manager.
     */
    override fun invoke(notAllGranted: PermissionsState.NotAllGranted) = notAllGranted.handleResponse(
        checkPermission = fragment.checkPermissionManager,
        permissions = permissions,
        grantResults = grantResults
    )
}

/*
 * Abstraction over checking, explaining and requesting runtime permissions, so PermissionsState
 * works the same with activities and fragments.
 */
package common.library.android.permissions

import kotlinx.collections.immutable.PersistentSet

@Suppress("FunctionName", "unused")
interface CheckPermissionManager {
    fun isGranted(permission: String): Boolean
    fun shouldExplain(permission: String): Boolean
    fun request(permissions: PersistentSet<String>, requestCode: Int)
}

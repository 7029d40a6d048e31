/*
 * Each access creates a new permission manager bound to this fragment.
 */
package common.library.android.permissions

import androidx.fragment.app.Fragment

val Fragment.checkPermissionManager: CheckPermissionManager
    get() = CheckPermissionFragmentManager(this)

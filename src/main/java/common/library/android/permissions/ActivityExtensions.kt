/*
 * Each access creates a new permission manager bound to this activity.
 */
package common.library.android.permissions

import android.app.Activity

val Activity.checkPermissionManager: CheckPermissionManager
    get() = CheckPermissionActivityManager(this)

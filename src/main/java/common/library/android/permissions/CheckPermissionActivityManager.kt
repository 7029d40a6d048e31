/*
 * Answers permission queries and sends permission requests for an activity through ActivityCompat.
 * Request results therefore arrive in that activity's permission result callback, together with
 * the given request code.
 */
package common.library.android.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import common.library.core.contract.unreachable
import kotlinx.collections.immutable.PersistentSet

class CheckPermissionActivityManager(
    private val _activity: Activity
) : CheckPermissionManager {

    override fun isGranted(permission: String): Boolean {
        // Maps the platform result code to a Boolean; any result code other than granted or denied
        // goes to unreachable().
        return when (ActivityCompat.checkSelfPermission(_activity, permission)) {
            PackageManager.PERMISSION_GRANTED -> true
            PackageManager.PERMISSION_DENIED -> false
            else -> unreachable()
        }
    }

    override fun shouldExplain(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(_activity, permission)
    }

    override fun request(permissions: PersistentSet<String>, requestCode: Int) {
        // ActivityCompat takes an array, so the set is converted before the request is sent.
        ActivityCompat.requestPermissions(
            _activity,
            permissions.toTypedArray(),
            requestCode
        )
    }

}

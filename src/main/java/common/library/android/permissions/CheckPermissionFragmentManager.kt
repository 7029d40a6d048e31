/*
 * Performs the same permission operations as the activity manager, but scoped to a fragment.
 * Request results are therefore delivered to the fragment's own permission result callback.
 */
package common.library.android.permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import common.library.core.contract.unreachable
import kotlinx.collections.immutable.PersistentSet

class CheckPermissionFragmentManager(
    private val _fragment: Fragment
) : CheckPermissionManager {

    override fun isGranted(permission: String): Boolean {
        // requireContext throws if the fragment is not attached, so this must be called while it
        // is attached. Unknown result codes go to unreachable().
        return when (ContextCompat.checkSelfPermission(_fragment.requireContext(), permission)) {
            PackageManager.PERMISSION_GRANTED -> true
            PackageManager.PERMISSION_DENIED -> false
            else -> unreachable()
        }
    }

    override fun shouldExplain(permission: String): Boolean {
        return _fragment.shouldShowRequestPermissionRationale(permission)
    }

    override fun request(permissions: PersistentSet<String>, requestCode: Int) {
        _fragment.requestPermissions(permissions.toTypedArray(), requestCode)
    }

}

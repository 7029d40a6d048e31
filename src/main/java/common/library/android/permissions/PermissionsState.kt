/*
 * Tracks the outcome of runtime permission checks as immutable states. checkSelf builds the first
 * state from the current grants, and handleResponse folds each permission result into a new state
 * instead of mutating the old one. Once no permission remains denied, the state collapses to
 * AllGranted, which carries no sets. NotAllGranted also records which permissions were already
 * requested and which still need a rationale. It offers helpers to clear or reset that rationale
 * set and to send new requests.
 */
package common.library.android.permissions

import android.content.pm.PackageManager
import common.library.core.contract.unreachable
import common.library.core.lazyGet
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

@Suppress("FunctionName", "unused")
sealed class PermissionsState {

    /**
     * Returned whenever the denied set ends up empty, including when checkSelf is given an empty
     * permission set.
     */
    data object AllGranted : PermissionsState()

    data class NotAllGranted(
        /** Granted permissions */
        val granted: PersistentSet<String>,
        /** Denied permissions */
        val denied: PersistentSet<String>,
        /** Requested permissions */
        val requested: PersistentSet<String>,
        /** Subset of [denied] that need explanation and are not explained yet */
        val deniedNotExplained: PersistentSet<String>
    ) : PermissionsState() {

        /**
         * Denied permissions never asked for yet: denied {MIC, LOC} with requested {MIC} gives
         * {LOC}.
         */
        val notRequested by lazyGet { denied.removeAll(requested) }

        /**
         * Example: denied {MIC}, requested {MIC} and deniedNotExplained {} give true. Adding LOC
         * to denied without requesting it makes the value false.
         */
        private val _isAllDeniedExplained by lazyGet {
            notRequested.isEmpty() && isAllDeniedExplained
        }

        /** True if no denied permission still needs explanation */
        val isAllDeniedExplained
            get() = deniedNotExplained.isEmpty()

        /** True if all denied permissions were already requested and all denied are explained */
        @Suppress("unused")
        val isAllDeniedAndExplained
            get() = _isAllDeniedExplained

        /**
         * permissions and grantResults are parallel arrays from the permission result callback, so
         * grantResults must be at least as long as permissions. Every listed permission is added
         * to requested. A granted permission moves into granted and leaves denied and
         * deniedNotExplained. A denied permission stays in denied and joins deniedNotExplained
         * only if shouldExplain returns true.
         */
        fun handleResponse(
            checkPermission: CheckPermissionManager,
            permissions: Array<String>,
            grantResults: IntArray
        ) : PermissionsState {
            var _granted = granted
            var _denied = denied
            var _requested = requested
            var _deniedNotExplained = deniedNotExplained
            for (i in permissions.indices) {
                val permission = permissions[i]
                _requested = _requested.add(permission)

                when (grantResults[i]) {
                    PackageManager.PERMISSION_GRANTED -> {
                        _granted = _granted.add(permission)
                        _denied = _denied.remove(permission)
                        _deniedNotExplained = _deniedNotExplained.remove(permission)
                    }

                    PackageManager.PERMISSION_DENIED -> {
                        // The membership test comes first, so shouldExplain is queried only for
                        // permissions not already marked.
                        if (permission !in _deniedNotExplained && checkPermission.shouldExplain(permission)) {
                            _deniedNotExplained = _deniedNotExplained.add(permission)

                        }
                    }

                    else -> unreachable()
                }
            }

            // Example: with denied {MIC} and MIC granted in the response, the result is
            // AllGranted. If MIC is denied and shouldExplain is true, the result has requested
            // {MIC} and deniedNotExplained {MIC}.
            return if (_denied.isEmpty()) {
                AllGranted
            } else {
                NotAllGranted(_granted, _denied, _requested, _deniedNotExplained)
            }
        }

        /**
         * Empties the rationale set so isAllDeniedExplained becomes true; granted, denied and
         * requested are unchanged.
         */
        fun markAllExplained(): NotAllGranted {
            return copy(deniedNotExplained = deniedNotExplained.clear())
        }

        /**
         * Marks every denied permission as needing explanation again, whatever shouldExplain would
         * return.
         */
        fun resetExplained(): NotAllGranted {
            return copy(deniedNotExplained = deniedNotExplained.clear().addAll(denied))
        }

        /**
         * Sends one request covering all denied permissions; does nothing when denied is empty.
         */
        fun requestDenied(checkPermission: CheckPermissionManager, requestCode: Int) {
            if (denied.isNotEmpty()) {
                checkPermission.request(denied, requestCode)
            }
        }

        /**
         * Sends a request only while some denied permission has never been requested; the request
         * then carries the whole denied set.
         */
        fun requestDeniedOnce(checkPermission: CheckPermissionManager, requestCode: Int) {
            if (notRequested.isNotEmpty()) {
                checkPermission.request(denied, requestCode)
            }
        }
    }

    companion object {

        /**
         * Queries each permission once, and a denied permission goes into deniedNotExplained when
         * shouldExplain is true. requested starts empty. Example: CAMERA granted and MIC denied
         * with a rationale due give granted {CAMERA}, denied {MIC} and deniedNotExplained {MIC}.
         */
        fun checkSelf(checkPermission: CheckPermissionManager, permissions: Set<String>): PermissionsState {
            var _denied = persistentSetOf<String>()
            var _granted = persistentSetOf<String>()
            var _deniedNotExplained = persistentSetOf<String>()
            permissions.forEach {
                if (checkPermission.isGranted(it)) {
                    _granted = _granted.add(it)
                } else {
                    _denied = _denied.add(it)
                    if (checkPermission.shouldExplain(it)) {
                        _deniedNotExplained = _deniedNotExplained.add(it)
                    }
                }
            }
            if (_denied.isEmpty()) {
                return AllGranted
            }
            return NotAllGranted(
                _granted,
                _denied,
                persistentSetOf(),
                _deniedNotExplained
            )
        }
    }

}

/*
 * Forwards each value downstream only if fine and coarse location permissions are both granted at
 * that moment. Otherwise the value is dropped without notice.
 */
package ru.melrero.login.onboarding

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.flow.FlowCollector

class PermissionProcessFlowCollector<T>(private val collector: FlowCollector<T>,
                                        private val fragment: OnboardingLocationFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Permissions are rechecked for every element, so a grant made mid-collection lets later
        // values through. requireContext throws if the fragment is not attached.
        val fineLocationGranted = ActivityCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarseLocationGranted = ActivityCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

        // A coarse-only grant fails this test, so the value is dropped.
        if (fineLocationGranted && coarseLocationGranted) {
            collector.emit(value)
        }
    }
}

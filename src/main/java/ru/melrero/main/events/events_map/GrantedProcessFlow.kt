/*
 * Filters a stream of location permission processes. It re-checks, for each value as it arrives,
 * that both fine and coarse location are granted in the fragment's context, and silently drops the
 * value otherwise; dropped values are not kept for later.
 */
package ru.melrero.main.events.events_map

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.login.onboarding.LocationPermissionState

/**
 * Wraps [Flow] to filter out processes based on checks: is fine and coarse location permission
 * granted or not
 */
internal class GrantedProcessFlow(
	private val upstream: Flow<LocationPermissionState.Process>,
	private val fragment: EventsMapFragment
) : Flow<LocationPermissionState.Process> {

	override suspend fun collect(
		collector: FlowCollector<LocationPermissionState.Process>
	) = upstream.collect { process -> when {
		// requireContext throws if the fragment is detached when a value arrives, so collect only
		// while it is attached.
		ActivityCompat.checkSelfPermission(
			fragment.requireContext(),
			Manifest.permission.ACCESS_FINE_LOCATION
		) == PackageManager.PERMISSION_GRANTED &&
		ActivityCompat.checkSelfPermission(
			fragment.requireContext(),
			Manifest.permission.ACCESS_COARSE_LOCATION
		) == PackageManager.PERMISSION_GRANTED -> collector.emit(process)
		else -> Unit
	}}

}

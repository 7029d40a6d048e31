/*
 * Wraps a downstream collector and turns every value of any type into DriverLicence.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector

internal class ClickTypeMap19Collector<T>(
    private val downstream: FlowCollector<ProfileEditFragment.ClickType>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Suspends until the downstream collector has handled the emission.
        downstream.emit(ProfileEditFragment.ClickType.DriverLicence)
    }
}

/*
 * Exposes an untyped upstream flow as a flow of ProfileMeOrganizationData. Each collect call wraps
 * the collector in a new MapCollector23, so upstream must emit only Displaying states.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.ProfileMeOrganizationData

class MapFlow23(private val unsafeTransformInlined: Flow<Any?>) : Flow<ProfileMeOrganizationData> {
    override suspend fun collect(collector: FlowCollector<ProfileMeOrganizationData>) { unsafeTransformInlined.collect(MapCollector23(collector)) }
}

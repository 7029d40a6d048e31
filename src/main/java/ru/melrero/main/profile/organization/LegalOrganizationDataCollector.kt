/*
 * Filters a flow of organization data down to the legal variant, forwarding each such value to a
 * wrapped collector and silently dropping every other subtype.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.ProfileMeOrganizationData

/** Passes on only legal organization data. */
class LegalOrganizationDataCollector<T : ProfileMeOrganizationData>(
    private val collector: FlowCollector<ProfileMeOrganizationData.LegalOrganizationData>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The type check smart-casts the value, so it can be passed to the narrower collector
        // type.
        if (value is ProfileMeOrganizationData.LegalOrganizationData) {
            collector.emit(value)
        }
    }
}

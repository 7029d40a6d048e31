/*
 * Lazily maps a flow of Displaying states to optional error messages. On each collect it wraps the
 * downstream collector in a MapCollector together with the fragment, whose error handler does the
 * conversion.
 */
package ru.melrero.main.profile.organization

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MapFlow(private val flow: Flow<ProfilePersonalOrganizationState.Displaying?>,private val fragment: ProfilePersonalOrganizationFragment) :
    Flow<Option<RString>> {
    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        flow.collect(MapCollector(collector,fragment))
    }
}

/**
 * This takes a fragment rather than a lambda, so it resolves apart from the standard map on this
 * receiver.
 */
fun Flow< ProfilePersonalOrganizationState.Displaying?>.map(fragment: ProfilePersonalOrganizationFragment): Flow<Option<RString>> =
    MapFlow(this,fragment)

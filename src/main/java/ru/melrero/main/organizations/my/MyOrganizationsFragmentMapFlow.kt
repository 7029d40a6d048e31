/*
 * Adapts an untyped flow into a flow of optional messages. Each collect wraps the downstream
 * collector in MyOrganizationsFragmentMapCollector, which needs the fragment for its error
 * handler, so upstream must emit only Fail states.
 */
package ru.melrero.main.organizations.my

import arrow.core.Option
import common.library.android.string.RString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MyOrganizationsFragmentMapFlow(
    private val upstream: Flow<Any?>,
    private val fragment: MyOrganizationsFragment,
) : Flow<Option<RString>> {

    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        upstream.collect(MyOrganizationsFragmentMapCollector(collector, fragment))
    }
}

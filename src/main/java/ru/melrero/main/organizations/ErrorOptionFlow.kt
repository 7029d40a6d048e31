/*
 * Maps an OrganizationsFilterState flow to a flow of optional error messages by collecting it
 * through an ErrorOptionCollector, whose fragment's error handler translates failures.
 */
package ru.melrero.main.organizations

import arrow.core.Option
import common.library.android.string.RString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ErrorOptionFlow(
    private val flow: Flow<OrganizationsFilterState>,
    private val fragment: OrganizationsFilterFragment
) : Flow<Option<RString>> {
    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        flow.collect(
            ErrorOptionCollector(
                collector = collector,
                fragment = fragment
            )
        )
    }
}

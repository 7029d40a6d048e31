/*
 * Turns a flow of click events into a flow of CheckRussianCitizenship click types.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CheckRussianCitizenshipClickFlow(private val upstream: Flow<ClickEvent>) :
    Flow<ProfileEditFragment.ClickType> {
    override suspend fun collect(collector: FlowCollector<ProfileEditFragment.ClickType>) {
        // The upstream flow runs only while this flow is collected. Each downstream emit suspends
        // the upstream flow until it returns.
        upstream.collect(CheckRussianCitizenshipClickCollector(collector))
    }
}

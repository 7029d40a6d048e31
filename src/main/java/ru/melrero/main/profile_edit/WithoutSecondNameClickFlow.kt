/*
 * A Flow that maps each source item to WithoutSecondName through MapToWithoutSecondNameCollector.
 * Each collect call collects the source again.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class WithoutSecondNameClickFlow constructor(
    private val source: Flow<Any?>
) : Flow<ProfileEditFragment.ClickType> {
    
    override suspend fun collect(collector: FlowCollector<ProfileEditFragment.ClickType>) {
        source.collect(MapToWithoutSecondNameCollector(collector))
    }
}

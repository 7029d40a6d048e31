/*
 * Collector that ignores each click's payload and calls the view model's onMapClick.
 */
package ru.melrero.main.event

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun MapClickCollector(
    fragment: EventFragment,
): FlowCollector<ClickEvent> = FlowCollector { fragment.viewModel.onMapClick() }

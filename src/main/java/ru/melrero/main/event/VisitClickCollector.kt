/*
 * Collector that ignores each click's payload and calls the view model's onVisitClick.
 */
package ru.melrero.main.event

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun VisitClickCollector(
    fragment: EventFragment,
): FlowCollector<ClickEvent> = FlowCollector { fragment.viewModel.onVisitClick() }

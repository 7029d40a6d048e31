/*
 * Collector that ignores the click payload and calls the fragment's own
 * handleScrollToFunctionsClick, not the view model.
 */
package ru.melrero.main.event

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun ScrollToFunctionsClickCollector(
    fragment: EventFragment,
): FlowCollector<ClickEvent> = FlowCollector { fragment.handleScrollToFunctionsClick() }

/*
 * Collector that ignores each click's payload and only calls the view model's
 * onCreateVariantClick.
 */
package ru.melrero.main.event

import common.library.android.widget.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun CreateVariantClickCollector(
    fragment: EventFragment,
): FlowCollector<ClickEvent> = FlowCollector { fragment.viewModel.onCreateVariantClick() }

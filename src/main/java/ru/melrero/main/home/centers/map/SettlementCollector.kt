/*
 * Applies each settlement Location to the map screen: the settlement text field gets its name,
 * then the camera moves to its coordinates.
 */
package ru.melrero.main.home.centers.map

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.common.Location

internal class SettlementCollector(
    private val fragment: ServiceMapFragment,
) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        // A null value is skipped, leaving both the text field and the camera unchanged.
        value ?: return
        fragment.binding.settlement.setText(value.settlement)
        fragment.moveCameraTo(value.coordinates, 10f)
    }
}

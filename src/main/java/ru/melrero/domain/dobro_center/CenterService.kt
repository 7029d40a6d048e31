/*
 * Wraps a ServiceData snapshot in a StatefulAbstractValue; callers obtain instances through
 * restore or create, and read its lists and centre directly.
 */
package ru.melrero.domain.dobro_center

import common.library.core.value.core.StatefulAbstractValue

class CenterService private constructor(
    data: ServiceData
) : StatefulAbstractValue<ServiceData, CenterService>(data) {

    override fun create(state: ServiceData) = CenterService(state)

    /**
     * Both properties are read from internalState once at construction, so they keep the values of
     * the state passed in.
     */
    val availableServices = internalState.availableServices

    val nearestDobroCenter = internalState.nearestDobroCenter

    val data = internalState

    companion object {
        fun restore(data: ServiceData) = CenterService(data)
    }
}

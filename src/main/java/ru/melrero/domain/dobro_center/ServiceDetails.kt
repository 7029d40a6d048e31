/*
 * Wraps ServiceDetailsData in a StatefulAbstractValue, built only through restore or create.
 */
package ru.melrero.domain.dobro_center

import common.library.core.value.core.StatefulAbstractValue

class ServiceDetails private constructor(
    data: ServiceDetailsData
) : StatefulAbstractValue<ServiceDetailsData, ServiceDetails>(data) {

    override fun create(state: ServiceDetailsData) = ServiceDetails(state)

    companion object {
        fun restore(data: ServiceDetailsData) = ServiceDetails(data)
    }

    val data = internalState

    /**
     * Copied from the state once at construction.
     */
    val documents = internalState.documents
}

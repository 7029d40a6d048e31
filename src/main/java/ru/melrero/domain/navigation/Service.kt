/*
 * Wraps a ServiceData in the library's stateful value type. The constructor is private, so
 * instances come only from restore or from create.
 */
package ru.melrero.domain.navigation

import common.library.core.value.core.StatefulAbstractValue

class Service private constructor(data: ServiceData) :
    StatefulAbstractValue<ServiceData, Service>(data) {

    val value: ServiceData
        get() = internalState

    override fun create(state: ServiceData): Service {
        return Service(state)
    }

    companion object {
        fun restore(data: ServiceData): Service {
            return Service(data)
        }
    }
}

/*
 * Wraps DirectorData as a StatefulAbstractValue and exposes its fields through read-only getters.
 * Because the constructor is private, instances come only from the restore factories.
 */
package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

class Director private constructor(data: DirectorData) : StatefulAbstractValue<DirectorData, Director>(data) {
    override fun create(state: DirectorData) = Director(state)

    val id get() = internalState.id

    val firstName get() = internalState.firstName

    val secondName get() = internalState.secondName

    val lastName get() = internalState.lastName

    companion object {
        fun restore(data: DirectorData) = Director(data)

        /**
         * Convenience overload that packs the four values into DirectorData first.
         */
        fun restore(id: Long, firstName: String, secondName: String, lastName: String) =
            restore(DirectorData(id, firstName, secondName, lastName))
    }
}

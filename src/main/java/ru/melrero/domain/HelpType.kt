/*
 * An entity keyed by HelpTypeId whose state is a HelpTypeData, and both restore overloads lead to
 * the private constructor.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class HelpType private constructor(data: HelpTypeData) : StatefulAbstractEntity<HelpTypeId, HelpTypeData, HelpType>(data) {

    companion object {
        fun restore(data: HelpTypeData) = HelpType(data)
        fun restore(id: HelpTypeId, title: String) = restore(HelpTypeData(id, title))
    }

    override fun create(state: HelpTypeData) = HelpType(state)

    /**
     * Identity and title are read from internalState on each access and are not cached.
     */
    override val identity get() = internalState.id
    val title get() = internalState.title
}

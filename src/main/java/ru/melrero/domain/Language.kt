/*
 * An entity keyed by LanguageId with a title, and both restore overloads lead to the private
 * constructor.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class Language private constructor(data: LanguageData) : StatefulAbstractEntity<LanguageId, LanguageData, Language>(data) {

    companion object {
        fun restore(data: LanguageData) = Language(data)
        fun restore(id: LanguageId, title: String) = restore(LanguageData(id, title))
    }

    override fun create(state: LanguageData) = Language(state)

    /**
     * The getters read internalState on each access and do not cache values.
     */
    override val identity get() = internalState.id
    val title get() = internalState.title
}

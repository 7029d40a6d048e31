/*
 * Wraps a LanguageData snapshot in an entity identified by its language id, with title and level
 * read from that state. The constructor is private, so from outside the class instances come only
 * from restore. The second restore overload builds the snapshot from its three fields.
 */
package ru.melrero.domain.profile

import common.library.core.entity.StatefulAbstractEntity
import ru.melrero.domain.LanguageId
import ru.melrero.domain.LanguageLevel

class Language private constructor(state: LanguageData) :
    StatefulAbstractEntity<LanguageId, LanguageData, Language>(state) {
    override val identity: LanguageId
        get() = internalState.id

    val title: String
        get() = internalState.title

    val level: LanguageLevel
        get() = internalState.level

    override fun create(state: LanguageData) = Language(state)

    companion object {
        fun restore(data: LanguageData) = Language(data)

        fun restore(
            id: LanguageId,
            title: String,
            level: LanguageLevel
        ) = restore(LanguageData(id, title, level))
    }
}

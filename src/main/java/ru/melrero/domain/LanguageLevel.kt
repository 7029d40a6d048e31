/*
 * Domain entity for a language level, identified by a LanguageLevelId and carrying a title;
 * instances come only from the companion restore overloads, since the constructor is private.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

class LanguageLevel
    private constructor(data: LanguageLevelData) :
    StatefulAbstractEntity<LanguageLevelId, LanguageLevelData, LanguageLevel>(data) {

    // Wraps a given state in a new LanguageLevel.
    override fun create(state: LanguageLevelData): LanguageLevel {
        return LanguageLevel(state)
    }

    override val identity: LanguageLevelId
        get() = internalState.id

    val title: String
        get() = internalState.title

    companion object {
        fun restore(data: LanguageLevelData): LanguageLevel {
            return LanguageLevel(data)
        }

        fun restore(
            id: LanguageLevelId,
            title: String
        ): LanguageLevel {
            return restore(LanguageLevelData(id, title))
        }
    }

}

/*
 * Represents a named, described tag whose entity identity is its TagId; the restore overloads
 * build one from ready data or from its three parts.
 */
package ru.melrero.domain

import common.library.core.entity.StatefulAbstractEntity

data class Tag(private val data: TagData): StatefulAbstractEntity<TagId, TagData, Tag>(data) {

    override fun create(state: TagData) = Tag(state)

    /**
     * Identity comes from the id alone, so tags with equal ids share an identity even when names
     * differ.
     */
    override val identity: TagId get() = internalState.id

    val name: String get() = internalState.name

    val description: String get() = internalState.description

    companion object {
        fun restore(data: TagData) = Tag(data)

        fun restore(id: TagId, name: String, description: String) = restore(
            TagData(
                id, name, description
            )
        )
    }
}

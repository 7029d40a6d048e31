/*
 * Long-backed id made Parcelable by @Parcelize, so it can travel in Android Bundles.
 */
package ru.melrero.domain.knowledge_base

import android.os.Parcelable

import common.library.core.value.core.StatefulAbstractValue

import kotlinx.parcelize.Parcelize

@Parcelize
data class KnowledgeBaseElementId(val value: Long) :
    StatefulAbstractValue<Long, KnowledgeBaseElementId>(value), Parcelable {

    /**
     * Builds a new id from a raw Long state.
     */
    override fun create(state: Long) = KnowledgeBaseElementId(state)

    companion object {

        fun restore(id: Long) = KnowledgeBaseElementId(id)

    }

}

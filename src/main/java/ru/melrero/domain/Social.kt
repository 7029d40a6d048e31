/*
 * Models a social-network link as an entity identified by its SocialType, so two Social values
 * with the same type share an identity even when their paths differ.
 */
package ru.melrero.domain

import android.net.Uri

import common.library.core.entity.StatefulAbstractEntity

class Social private constructor(data: SocialData): StatefulAbstractEntity<SocialType, SocialData, Social>(data) {

    override fun create(state: SocialData) = Social(state)

    override val identity: SocialType get() = internalState.type

    val path: Uri get() = internalState.path

    companion object {
        fun restore(data: SocialData) = Social(data)

        fun restore(type: SocialType, path: Uri) = restore(SocialData(type, path))
    }
}

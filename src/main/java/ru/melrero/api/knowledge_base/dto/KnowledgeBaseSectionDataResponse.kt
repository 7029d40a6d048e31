package ru.melrero.api.knowledge_base.dto

import android.net.Uri

/**
 * iconUrl may be null and is copied to the domain section as is.
 */
data class KnowledgeBaseSectionDataResponse(
    val id: Long,
    val title: String,
    val iconUrl: Uri?,
    val articlesCount: Int,
)

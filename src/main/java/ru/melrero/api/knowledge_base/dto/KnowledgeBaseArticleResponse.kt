/*
 * A full article: its id, texts, ordered content blocks, update time and recommended sections,
 * which may be null.
 */
package ru.melrero.api.knowledge_base.dto

import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList

data class KnowledgeBaseArticleResponse(
    val id: Long,
    val title: String,
    val description: String,
    val blocks: PersistentList<KnowledgeBaseArticleBlockDataResponse>,
    val updatedAt: ZonedDateTime,
    val recommendations: PersistentList<KnowledgeBaseSectionResponse>?,
)

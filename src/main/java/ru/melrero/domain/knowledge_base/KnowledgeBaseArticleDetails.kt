/*
 * Full article content: ordered blocks, required text fields and an optional recommendation list.
 */
package ru.melrero.domain.knowledge_base

import java.time.ZonedDateTime

/**
 * Plain class rather than data class, so equality is by reference.
 */
class KnowledgeBaseArticleDetails(
  val id: Long,
  val title: String,
  val description: String,
  val blocks: List<KnowledgeBaseArticleBlock>,
  val updatedAt: ZonedDateTime,
  val recommendations: List<KnowledgeBaseArticle>?
)

/*
 * Like counter paired with a flag saying whether it is liked.
 */
package ru.melrero.domain.knowledge_base

data class KnowledgeBaseArticleInfo(
  val likesCount: Int,
  val isLiked: Boolean
)

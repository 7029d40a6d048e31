/*
 * Converts like state to the domain model, passing the count and the liked flag by position.
 */
package ru.melrero.api.knowledge_base.dto

import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleInfo

fun KnowledgeBaseArticleInfoResponse.toDomain(): KnowledgeBaseArticleInfo {
    return KnowledgeBaseArticleInfo(likesCount, isLiked)
}

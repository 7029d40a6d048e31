/*
 * Exposes the knowledge base as replicas: a single list of categories, paged article lists keyed
 * by section or by search query, and per-id article details and info. Liking goes through
 * setArticleLike rather than through the replicas directly.
 */
package ru.melrero.api.knowledge_base

import common.library.core.common_domain.SearchQuery
import me.brabebex.replica.keyed.KeyedReplica
import me.brabebex.replica.keyed_paged.KeyedPagedReplica
import me.brabebex.replica.single.Replica
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleDetails
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleInfo
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticlesPage
import ru.melrero.domain.knowledge_base.KnowledgeBaseCategory
import ru.melrero.domain.knowledge_base.KnowledgeBaseSectionTitle

interface KnowledgeBaseRepository {

    val categoriesReplica: Replica<List<KnowledgeBaseCategory>>

    val articlesBySectionReplica: KeyedPagedReplica<KnowledgeBaseSectionTitle, KnowledgeBaseArticlesPage>

    val articlesByFilterReplica: KeyedPagedReplica<SearchQuery, KnowledgeBaseArticlesPage>

    val articleDetailsByIdReplica: KeyedReplica<Long, KnowledgeBaseArticleDetails>

    val articleInfoByIdReplica: KeyedReplica<Long, KnowledgeBaseArticleInfo>

    /**
     * Changes the like state of one article; the cached info for that id is updated along with the
     * server request.
     */
    suspend fun setArticleLike(articleId: Long, isLiked: Boolean)

    companion object {
        const val PAGE_SIZE = 30
    }
}

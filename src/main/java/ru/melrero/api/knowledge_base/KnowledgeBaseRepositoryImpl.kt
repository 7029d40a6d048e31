package ru.melrero.api.knowledge_base

import common.library.core.common_domain.PageWithTotalAmount
import common.library.core.common_domain.SearchQuery
import kotlin.time.Duration.Companion.minutes
import kotlinx.collections.immutable.PersistentList
import me.brabebex.replica.algebra.paged.map
import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.client.sendOptimisticAction
import me.brabebex.replica.keyed.KeyedFetcher
import me.brabebex.replica.keyed.KeyedReplicaSettings
import me.brabebex.replica.keyed.behaviour.KeyedReplicaBehaviour
import me.brabebex.replica.keyed.behaviour.standard.doOnAction
import me.brabebex.replica.keyed_paged.KeyedPagedFetcher
import me.brabebex.replica.keyed_paged.KeyedPagedReplicaSettings
import me.brabebex.replica.paged.PagedData
import me.brabebex.replica.paged.PagedReplicaSettings
import me.brabebex.replica.single.Fetcher
import me.brabebex.replica.single.ReplicaSettings
import ru.melrero.api.DobroApi
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionResponse
import ru.melrero.api.knowledge_base.dto.toDomain
import ru.melrero.api.overview.searchOrGetSectionsKnowledgeBase
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticle
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleDetails
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticleInfo
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticlesPage
import ru.melrero.domain.knowledge_base.KnowledgeBaseSectionTitle

class KnowledgeBaseRepositoryImpl(
    private val api: DobroApi,
    private val replicaClient: ReplicaClient
) : KnowledgeBaseRepository {

    /**
     * One unkeyed list of categories, considered stale after 5 minutes, with each DTO converted to
     * its domain form.
     */
    override val categoriesReplica = replicaClient.createReplica(
        name = "categories",
        settings = ReplicaSettings(staleTime = 5.minutes),
        fetcher = Fetcher {
            api.overview().getKnowledgeBaseCategories()
                .map { it.toDomain() }
        }
    )

    /**
     * Paged search results keyed by SearchQuery; up to five queries are kept, and articles are
     * identified by their id across pages.
     */
    private val _articlesByFilterReplica = replicaClient.createKeyedPagedReplica(
        name = "articles_by_filter",
        childName = { filter -> "query: ${filter.value}" },
        settings = KeyedPagedReplicaSettings(maxCount = 5),
        childSettings = {
            PagedReplicaSettings(
                staleTime = 10.minutes
            )
        },
        idExtractor = { it.id },
        fetcher = object : KeyedPagedFetcher<SearchQuery, KnowledgeBaseArticle, PageWithTotalAmount<KnowledgeBaseArticle>> {
            // Search mode passes only the query text and leaves the section id null; the first
            // page is 1.
            override suspend fun fetchFirstPage(key: SearchQuery): PageWithTotalAmount<KnowledgeBaseArticle> {
                return api.overview()
                    .searchOrGetSectionsKnowledgeBase(
                        page = 1,
                        id = null,
                        searchQuery = key.value,
                    )
                    .toDomain(30)
            }

            // The next page number is the loaded page count plus one, so 3 loaded pages request
            // page 4.
            override suspend fun fetchNextPage(
                key: SearchQuery,
                currentData: PagedData<KnowledgeBaseArticle, PageWithTotalAmount<KnowledgeBaseArticle>>
            ): PageWithTotalAmount<KnowledgeBaseArticle> {
                return api.overview()
                    .searchOrGetSectionsKnowledgeBase(
                        page = currentData.pages.size + 1,
                        id = null,
                        searchQuery = key.value,
                    )
                    .toDomain(30)
            }
        }
    )

    /**
     * Same endpoint as the search replica, but keyed by section, with the section id sent and the
     * query left null.
     */
    private val _articlesBySectionReplica = replicaClient.createKeyedPagedReplica(
        name = "articles_by_section",
        childName = { sectionTitle -> "section: ${sectionTitle.title}" },
        settings = KeyedPagedReplicaSettings(maxCount = 5),
        childSettings = {
            PagedReplicaSettings(
                staleTime = 10.minutes
            )
        },
        idExtractor = { it.id },
        fetcher = object : KeyedPagedFetcher<KnowledgeBaseSectionTitle, KnowledgeBaseArticle, PageWithTotalAmount<KnowledgeBaseArticle>> {
            // The section id is narrowed from Long to Int for the API call.
            override suspend fun fetchFirstPage(key: KnowledgeBaseSectionTitle): PageWithTotalAmount<KnowledgeBaseArticle> {
                return api.overview()
                    .searchOrGetSectionsKnowledgeBase(
                        page = 1,
                        id = key.id.toInt(),
                        searchQuery = null,
                    )
                    .toDomain(30)
            }

            override suspend fun fetchNextPage(
                key: KnowledgeBaseSectionTitle,
                currentData: PagedData<KnowledgeBaseArticle, PageWithTotalAmount<KnowledgeBaseArticle>>,
            ): PageWithTotalAmount<KnowledgeBaseArticle> {
                return api.overview()
                    .searchOrGetSectionsKnowledgeBase(
                        page = currentData.pages.size + 1,
                        id = key.id.toInt(),
                        searchQuery = null,
                    )
                    .toDomain(30)
            }
        }
    )

    /**
     * Article counters and like state, cached per id for 5 minutes. The behaviour flips the cached
     * entry for the action's articleId rather than setting it from action.isLiked: isLiked false
     * with 4 likes becomes true with 5, and true with 5 becomes false with 4.
     */
    override val articleInfoByIdReplica = replicaClient.createKeyedReplica(
        name = "article_info_by_id",
        childName = { id -> "id: $id" },
        settings = KeyedReplicaSettings(maxCount = 5),
        childSettings = { ReplicaSettings(staleTime = 5.minutes) },
        behaviours = listOf(
            // Optimistically toggles the like state and adjusts the likes counter
            KeyedReplicaBehaviour.doOnAction<Long, KnowledgeBaseArticleInfo, ArticleInfoByIdUpdateAction> { action ->
                mutateData(action.articleId) { data ->
                    data.copy(
                        likesCount = if (data.isLiked) data.likesCount - 1 else data.likesCount + 1,
                        isLiked = !data.isLiked
                    )
                }
            }
        ),
        fetcher = object : KeyedFetcher<Long, KnowledgeBaseArticleInfo> {
            // The Long key is narrowed to Int for the request.
            override suspend fun fetch(key: Long): KnowledgeBaseArticleInfo {
                return api.overview().getKnowledgeBaseArticleInfo(key.toInt()).toDomain()
            }
        }
    )

    /**
     * Full article content per id, up to five ids kept, stale after 5 minutes.
     */
    override val articleDetailsByIdReplica = replicaClient.createKeyedReplica(
        name = "article_by_id",
        childName = { id -> "id: $id" },
        settings = KeyedReplicaSettings(maxCount = 5),
        childSettings = { ReplicaSettings(staleTime = 5.minutes) },
        fetcher = object : KeyedFetcher<Long, KnowledgeBaseArticleDetails> {
            override suspend fun fetch(key: Long): KnowledgeBaseArticleDetails {
                return api.overview().getKnowledgeBaseArticle(key.toInt()).toDomain()
            }
        }
    )

    /**
     * Search results show a count, with no title. The total comes from the first loaded page and
     * is 0 when no page is loaded yet.
     */
    override val articlesByFilterReplica = _articlesByFilterReplica.map { _, articles ->
        KnowledgeBaseArticlesPage(
            items = articles.items,
            title = null,
            isWithCount = true,
            totalCount = articles.pages.firstOrNull()?.totalAmount ?: 0,
            hasNextPage = articles.hasNextPage
        )
    }

    /**
     * Section lists carry the section title as their heading and hide the count, but still fill
     * totalCount the same way.
     */
    override val articlesBySectionReplica = _articlesBySectionReplica.map { section, articles ->
        KnowledgeBaseArticlesPage(
            items = articles.items,
            title = section.title,
            isWithCount = false,
            totalCount = articles.pages.firstOrNull()?.totalAmount ?: 0,
            hasNextPage = articles.hasNextPage
        )
    }

    /**
     * The action reaches the article-info behaviour above, which toggles the cached entry for
     * articleId; the block then sends the like request.
     */
    override suspend fun setArticleLike(articleId: Long, isLiked: Boolean) {
        replicaClient.sendOptimisticAction(
            action = ArticleInfoByIdUpdateAction(
                articleId = articleId,
                isLiked = isLiked
            )
        ) {
            api.overview().likeKnowledgeBaseArticle(articleId = articleId.toInt())
        }
    }
}

/**
 * hasNextPage is guessed from page fullness rather than from the server's last page: 30 items with
 * pageSize 30 gives true, 12 gives false, and an empty page gives false. totalAmount is the
 * server's item count narrowed to Int.
 */
fun ResponseMetaData<PersistentList<KnowledgeBaseSectionResponse>>.toDomain(
    pageSize: Int
): PageWithTotalAmount<KnowledgeBaseArticle> = PageWithTotalAmount(
    items = data.map { it.toDomain() },
    totalAmount = meta.totalItems.toInt(),
    hasNextPage = data.size >= pageSize
)

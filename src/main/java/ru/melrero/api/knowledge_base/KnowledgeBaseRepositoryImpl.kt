package ru.melrero.api.knowledge_base

import common.library.core.common_domain.PageWithTotalAmount
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.api.knowledge_base.dto.KnowledgeBaseSectionResponse
import ru.melrero.api.knowledge_base.dto.toDomain
import ru.melrero.domain.knowledge_base.KnowledgeBaseArticle

/**
 * A full page means another may follow. With pageSize 30, 30 items keeps paging and 29 stops. An
 * exact multiple costs one extra empty fetch.
 */
fun ResponseMetaData<PersistentList<KnowledgeBaseSectionResponse>>.toDomain(
    pageSize: Int
): PageWithTotalAmount<KnowledgeBaseArticle> = PageWithTotalAmount(
    items = data.map { it.toDomain() },
    totalAmount = meta.totalItems.toInt(),
    hasNextPage = data.size >= pageSize
)

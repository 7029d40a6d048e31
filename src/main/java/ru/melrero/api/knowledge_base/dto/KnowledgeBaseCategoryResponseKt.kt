/*
 * Maps category responses to domain categories field by field, converting every section through
 * the section mapper below.
 */
@file:JvmName("KnowledgeBaseCategoryResponseKt")

package ru.melrero.api.knowledge_base.dto

import ru.melrero.domain.knowledge_base.KnowledgeBaseCategory
import ru.melrero.domain.knowledge_base.KnowledgeBaseSection

fun KnowledgeBaseCategoryResponse.toDomain() = KnowledgeBaseCategory(
    id = id,
    title = title,
    sections = sections.map { it.toDomain() },
)

fun KnowledgeBaseSectionDataResponse.toDomain() = KnowledgeBaseSection(
    id = id,
    title = title,
    iconUrl = iconUrl,
    articlesCount = articlesCount
)

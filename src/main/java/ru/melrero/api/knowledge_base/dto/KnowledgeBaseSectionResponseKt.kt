/*
 * Copies every field of a section response into a KnowledgeBaseArticle unchanged, so a null title
 * or description stays null.
 */
@file:JvmName("KnowledgeBaseSectionResponseKt")

package ru.melrero.api.knowledge_base.dto

import ru.melrero.domain.knowledge_base.KnowledgeBaseArticle

fun KnowledgeBaseSectionResponse.toDomain() = KnowledgeBaseArticle(
    id = id,
    title = title,
    description = description,
    updatedAt = updatedAt,
    sectionTitle = sectionTitle
)
